package app.effects.cloud;

import android.animation.ValueAnimator;

import app.data.shape.LayoutParams;

import java.util.Iterator;

public final class RainFrameListener implements ValueAnimator.AnimatorUpdateListener {

    public final SnowFlowerDrawable rain;

    public RainFrameListener(SnowFlowerDrawable rainDropDrawable) {
        rain = rainDropDrawable;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Iterator iterator = rain.drops.iterator();
        while (iterator.hasNext()) {
            final LayoutParams next = (LayoutParams) iterator.next();
            // Moves each drop down by its speed (size) every frame.
            float f = next.offsetY + next.size;
            next.offsetY = f;
            // Once the drop passes the bottom plus its image height it restarts at the top with a
            // new speed in [minSpeed, 2*minSpeed] and a new image.
            if (f > rain.rainImages[next.padding].getIntrinsicHeight() + rain.height) {
                next.offsetY = 0.0f;
                next.size = rain.random.nextInt(rain.minSpeed + 1) + rain.minSpeed;
                next.padding = rain.random.nextInt(rain.rainImages.length);
            }
        }
        rain.invalidateSelf();
    }

}
