/*
 * Frame listener for SnowflakeDrawable: each update adds every flake's speed to its offsetY, then
 * invalidates the drawable to trigger a redraw. Flakes never move sideways.
 */
package app.effects.cloud;

import android.animation.ValueAnimator;

import app.data.shape.LayoutParams;

import java.util.Iterator;

public final class SnowflakeFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final SnowflakeDrawable snow;

    public SnowflakeFrameListener(SnowflakeDrawable snowflakeDrawable) {
        snow = snowflakeDrawable;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Iterator iterator = snow.flakes.iterator();
        while (iterator.hasNext()) {
            final LayoutParams next = (LayoutParams) iterator.next();
            float f = next.offsetY + next.size;
            next.offsetY = f;
            // Once offsetY exceeds height plus the image height, the flake returns to 0 with a
            // fresh random speed in [minSpeed, 2 * minSpeed] and a random image.
            if (f > snow.images[next.padding].getIntrinsicHeight() + snow.height) {
                next.offsetY = 0.0f;
                next.size = snow.random.nextInt(snow.minSpeed + 1) + snow.minSpeed;
                next.padding = snow.random.nextInt(snow.images.length);
            }
        }
        snow.invalidateSelf();
    }

}
