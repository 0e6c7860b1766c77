package app.effects.cloud;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * The moon of a clear night in the upper right part of the home background, glowing softly
 * brighter and dimmer.
 */
public final class NightMoonDrawable extends Drawable implements Animatable {

    public final Drawable moon;

    public final ValueAnimator animator;

    public NightMoonDrawable(Drawable moon) {
        this.moon = moon;
        animator = ValueAnimator.ofInt(160, 255);
        animator.setDuration(3 * 1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(animation -> {
            this.moon.setAlpha((int) animation.getAnimatedValue());
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        int w = moon.getIntrinsicWidth();
        int h = moon.getIntrinsicHeight();
        // Right quarter of the width, a moon's height below the top.
        int left = rect.right - rect.width() / 4 - w / 2;
        int top = rect.top + h;
        moon.setBounds(left, top, left + w, top + h);
        if (!rect.isEmpty()) {
            start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        moon.draw(canvas);
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
