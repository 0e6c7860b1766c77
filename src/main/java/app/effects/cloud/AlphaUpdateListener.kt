/*
 * Forwards each animated integer from a ValueAnimator to the cloud drawable's alpha.
 */
package app.effects.cloud

import android.animation.ValueAnimator

internal class AlphaUpdateListener(
    private val drawable: CloudDrawable
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast throws unless the animator yields Int values.
        drawable.cloudAlpha = animator.animatedValue as Int
    }
}
