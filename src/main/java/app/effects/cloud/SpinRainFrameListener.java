/*
 * Frame listener for RainDrawable: each update moves every drop down by its speed, adds 10 to its
 * rotation value margin, and invalidates the drawable.
 */
package app.effects.cloud;

import android.animation.ValueAnimator;

import app.data.shape.LayoutParams;

import java.util.Iterator;

public final class SpinRainFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final RainDrawable rain;

    public SpinRainFrameListener(RainDrawable rainDrawable) {
        rain = rainDrawable;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Iterator iterator = rain.drops.iterator();
        while (iterator.hasNext()) {
            final LayoutParams next = (LayoutParams) iterator.next();
            float f = next.offsetY + next.size;
            next.offsetY = f;
            next.margin = next.margin + 10;
            // With the bottom edge at offsetY, passing height plus the image height means the
            // whole drop is below the bounds. It then restarts at 0, just above the top, with a
            // new speed, a new image and zero rotation.
            if (f > rain.rainImages[next.padding].getIntrinsicHeight() + rain.height) {
                next.offsetY = 0.0f;
                next.size = rain.random.nextInt(rain.minSpeed + 1) + rain.minSpeed;
                next.padding = rain.random.nextInt(rain.rainImages.length);
                next.margin = 0;
            }
        }
        rain.invalidateSelf();
    }

}
