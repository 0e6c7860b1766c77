package app.effects.cloud;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Thunderstorm: every few seconds one of the two bolts flashes at a random place in the upper half
 * of the home background.
 */
public final class LightningDrawable extends Drawable implements Animatable {

    public final Drawable[] bolts;

    public final Random random = new Random();

    public final ValueAnimator animator;

    /** Index of the bolt of the current flash, or -1 between flashes. */
    public int flashing = -1;

    public LightningDrawable(Drawable lightning1, Drawable lightning2) {
        this.bolts = new Drawable[]{lightning1, lightning2};
        // One cycle of 100 steps lasts 4 s; the bolt shows during the first tenth of it.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(4 * 1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int step = (int) animation.getAnimatedValue();
            if (step < 10) {
                if (flashing < 0) {
                    flash();
                }
            } else {
                flashing = -1;
            }
            invalidateSelf();
        });
    }

    /** Picks a bolt and a place for the next flash. */
    private void flash() {
        Rect rect = getBounds();
        flashing = random.nextInt(bolts.length);
        Drawable bolt = bolts[flashing];
        int left = rect.left + random.nextInt(Math.max(1, rect.width() - bolt.getIntrinsicWidth()));
        int top = rect.top + random.nextInt(Math.max(1, rect.height() / 4));
        bolt.setBounds(left, top, left + bolt.getIntrinsicWidth(), top + bolt.getIntrinsicHeight());
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        if (!rect.isEmpty()) {
            start();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (flashing >= 0) {
            bolts[flashing].draw(canvas);
        }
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
        flashing = -1;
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
