package app.effects.cloud;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A sun turning slowly in the upper left corner of the home background on clear days.
 */
public final class SunDrawable extends Drawable implements Animatable {

    public final Drawable sun;

    public final ValueAnimator animator;

    /** Current turn of the sun in degrees. */
    public float degrees;

    public SunDrawable(Drawable sun) {
        this.sun = sun;
        animator = ValueAnimator.ofFloat(0.0F, 360.0F);
        animator.setDuration(30 * 1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            degrees = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Half of the sun stands outside the top left corner.
        int w = sun.getIntrinsicWidth();
        int h = sun.getIntrinsicHeight();
        sun.setBounds(rect.left - w / 2, rect.top - h / 2, rect.left + w / 2, rect.top + h / 2);
        if (!rect.isEmpty()) {
            start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.rotate(degrees, sun.getBounds().exactCenterX(), sun.getBounds().exactCenterY());
        sun.draw(canvas);
        canvas.restore();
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
