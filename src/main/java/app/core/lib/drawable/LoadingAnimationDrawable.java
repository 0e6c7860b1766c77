package app.core.lib.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Loading animation of the loading dialog: a sun turning behind a cloud. The sun fills the upper
 * left of the bounds, the cloud the lower right.
 */
public final class LoadingAnimationDrawable extends Drawable implements Animatable {
    private final Drawable sun;
    private final Drawable cloud;
    private final ValueAnimator animator;
    private float degrees;

    public LoadingAnimationDrawable(Drawable sun, Drawable cloud) {
        this.sun = sun;
        this.cloud = cloud;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            degrees = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int w = bounds.width();
        int h = bounds.height();
        sun.setBounds(bounds.left, bounds.top, bounds.left + w * 2 / 3, bounds.top + h * 2 / 3);
        cloud.setBounds(bounds.left + w / 4, bounds.top + h / 2, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect sunBounds = sun.getBounds();
        int save = canvas.save();
        canvas.rotate(degrees, sunBounds.exactCenterX(), sunBounds.exactCenterY());
        sun.draw(canvas);
        canvas.restoreToCount(save);
        cloud.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.max(sun.getIntrinsicWidth(), cloud.getIntrinsicWidth()) * 3 / 2;
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.max(sun.getIntrinsicHeight(), cloud.getIntrinsicHeight()) * 3 / 2;
    }

    @Override
    public void setAlpha(int alpha) {
        sun.setAlpha(alpha);
        cloud.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        sun.setColorFilter(colorFilter);
        cloud.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
