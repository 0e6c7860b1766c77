package app.effects.cloud;

import android.animation.ValueAnimator;

import app.data.shape.LayoutParams;

import java.util.Iterator;

public final class SimpleRainFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final SnowflakeDrawable rain;

    public SimpleRainFrameListener(SnowflakeDrawable snowflakeDrawable) {
        rain = snowflakeDrawable;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Iterator iterator = rain.drops.iterator();
        while (iterator.hasNext()) {
            final LayoutParams next = (LayoutParams) iterator.next();
            // Same fall step as rain: offsetY grows by size per frame.
            float f = next.offsetY + next.size;
            next.offsetY = f;
            // Recycles the flake at the top with a random speed and image instead of creating a
            // new one.
            if (f > rain.rainImages[next.padding].getIntrinsicHeight() + rain.height) {
                next.offsetY = 0.0f;
                next.size = rain.random.nextInt(rain.minSpeed + 1) + rain.minSpeed;
                next.padding = rain.random.nextInt(rain.rainImages.length);
            }
        }
        rain.invalidateSelf();
    }

}
