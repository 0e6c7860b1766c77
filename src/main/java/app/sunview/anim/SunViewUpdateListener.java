/*
 * Copies each frame of a float animator into a SunView's rotation angle and redraws the view so
 * the new angle shows.
 */
package app.sunview.anim;

import android.animation.ValueAnimator;

import com.valvovio.dsgsdfgdfgh.view.skyview.SunView;

public final class SunViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SunView sunView;

    public SunViewUpdateListener(SunView sunView) {
        this.sunView = sunView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SunView sunView = this.sunView;
        // The animator must produce Float values; an int animator here throws ClassCastException.
        sunView.rotationAngle = (Float) valueAnimator.getAnimatedValue();
        sunView.invalidate();
    }
}
