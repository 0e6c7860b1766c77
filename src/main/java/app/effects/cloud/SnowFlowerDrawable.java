package app.effects.cloud;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import app.data.shape.LayoutParams;

import java.util.ArrayList;
import java.util.Random;

/**
 * Large snow flowers (heavy snow) falling over the home background; SnowFlowerFrameListener moves
 * them each frame. Each drop is a LayoutParams: offsetX is its centre, offsetY its bottom edge,
 * size its speed and padding the index of its image.
 */
public class SnowFlowerDrawable extends Drawable implements Animatable {

    public final int level;

    public final Drawable[] images;

    public final ArrayList<LayoutParams> flakes = new ArrayList<>();

    public final Random random = new Random();

    public final ValueAnimator animator;

    public int dropCount;

    public int minSpeed;

    public int width;

    public int height;

    /**
     * The level raises the number and speed of the flakes.
     */
    public SnowFlowerDrawable(int level, Drawable[] images) {
        this(level, images, 25, 3);
        animator.addUpdateListener(new SnowFlowerFrameListener(this));
    }

    protected SnowFlowerDrawable(int level, Drawable[] images, int dropCount, int minSpeed) {
        this.level = level;
        this.images = images;
        this.dropCount = dropCount + dropCount * level / 2;
        this.minSpeed = minSpeed + level;
        // The animator only drives frame callbacks; its value is unused and it repeats forever.
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setDuration(3000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        width = rect.width();
        height = rect.height();
        flakes.clear();
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int i = 0; i < dropCount; i++) {
            flakes.add(new LayoutParams(random.nextInt(width), random.nextInt(height),
                    random.nextInt(minSpeed + 1) + minSpeed, random.nextInt(images.length), 0));
        }
        start();
    }

    @Override
    public void draw(Canvas canvas) {
        for (LayoutParams drop : flakes) {
            Drawable drawable = images[drop.padding];
            drawable.setBounds((int) (drop.offsetX - drawable.getIntrinsicWidth() / 2),
                    (int) (drop.offsetY - drawable.getIntrinsicHeight()),
                    (int) (drop.offsetX + drawable.getIntrinsicWidth() / 2),
                    (int) drop.offsetY);
            drawable.draw(canvas);
        }
    }

    @Override
    public void start() {
        if (!flakes.isEmpty() && !animator.isStarted()) {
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
