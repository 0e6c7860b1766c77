/*
 * On each animation frame, moves every flake of a SnowFlowerDrawable down by its speed, then
 * invalidates the drawable so it redraws. Flakes keep their horizontal position throughout.
 */
package app.effects.cloud;

import android.animation.ValueAnimator;

import app.data.shape.LayoutParams;

import java.util.Iterator;

public final class SnowFlowerFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final SnowFlowerDrawable snow;

    public SnowFlowerFrameListener(SnowFlowerDrawable snowFlowerDrawable) {
        snow = snowFlowerDrawable;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Iterator iterator = snow.flakes.iterator();
        while (iterator.hasNext()) {
            final LayoutParams next = (LayoutParams) iterator.next();
            float f = next.offsetY + next.size;
            next.offsetY = f;
            // A flake past height plus its image height restarts at 0 with a new speed from
            // minSpeed to 2 * minSpeed and a new image index.
            if (f > snow.images[next.padding].getIntrinsicHeight() + snow.height) {
                next.offsetY = 0.0f;
                next.size = snow.random.nextInt(snow.minSpeed + 1) + snow.minSpeed;
                next.padding = snow.random.nextInt(snow.images.length);
            }
        }
        snow.invalidateSelf();
    }

}
