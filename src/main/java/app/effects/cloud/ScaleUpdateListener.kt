/*
 * Applies each animated float to the cloud drawable's scale, then requests a redraw so the new
 * size shows.
 */
package app.effects.cloud

import android.animation.ValueAnimator

internal class ScaleUpdateListener(
    private val drawable: CloudDrawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws unless the animator yields Float values.
        drawable.scale = animator.animatedValue as Float
        drawable.invalidateSelf()
    }
}
