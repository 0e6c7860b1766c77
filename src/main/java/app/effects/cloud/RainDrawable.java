/*
 * Draws a layer of falling, spinning rain drops. The constructor picks the drop count and minimum
 * speed from the level, then builds an endlessly repeating animator whose SpinRainFrameListener
 * moves and rotates the shared drops list and invalidates this drawable. Each bounds change
 * refills drops at random positions and starts the animator. draw then places every drop image at
 * its current position and angle.
 */
package app.effects.cloud;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateInterpolator;

import app.data.shape.LayoutParams;

import app.util.LogUtils;

import java.util.ArrayList;
import java.util.Random;

/**
 * @describe 创建旋转的雨滴绘制器
 */
public final class RainDrawable extends Drawable implements Animatable {


    public final int level;

    public final Drawable[] rainImages;

    public ValueAnimator animator;

    public int dropCount;

    public int height;

    public int width;

    public int minSpeed;

    public final Random random;

    /**
     * Shared with SpinRainFrameListener, which changes each entry in place on every animation
     * frame.
     */
    public final ArrayList<LayoutParams> drops;

    public Paint paint;

    @Override
    public void draw(Canvas canvas) {
        for (LayoutParams drop : drops) {
            Drawable drawable = rainImages[drop.padding];
            // The image is centered horizontally on offsetX with its bottom edge at offsetY; the
            // width is halved with integer division, so a 15-pixel-wide image spans 7 pixels on
            // each side.
            drawable.setBounds((int) (drop.offsetX - drawable.getIntrinsicWidth() / 2),
                    (int) (drop.offsetY - drawable.getIntrinsicHeight()),
                    (int) (drop.offsetX + drawable.getIntrinsicWidth() / 2),
                    (int) drop.offsetY);
            // Saving and restoring keeps one drop's rotation from adding onto the next drop's.
            canvas.save();
            // The angle in degrees is margin divided by 2π, so a margin of 10 turns the image
            // about 1.59 degrees around its own center.
            canvas.rotate((float) (drop.margin / (2 * Math.PI)), drawable.getBounds().centerX(), drawable.getBounds().centerY());
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int i2) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.removeAllListeners();
        }
        if (animator != null) {
            animator.cancel();
        }
        LogUtils.d("Effect Rain Drawable cancel ---------------------------> ");
    }

    @Override
    public boolean isRunning() {
        return animator == null ? false : animator.isRunning();
    }

    /**
     * 层级， 创建雨滴drawable 分多层
     */
    public RainDrawable(int level, Drawable[] rains) {
        this.level = level;
        this.rainImages = rains;
        this.dropCount =60;
        this.minSpeed =  10;
        this.random = new Random();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.drops = new ArrayList<>();
        paint.setColor(Color.WHITE);
        // Level 0 gives 50 drops with minimum speed 4, level 1 gives 65 and 6, level 2 gives 80
        // and 8, and any other level keeps 60 and 10.
        switch (level) {
            case 0:
                dropCount =50;
                minSpeed = 4;
                break;
            case 1:
                dropCount = 65;
                minSpeed = 6;
                break;
            case 2:
                dropCount = 80;
                minSpeed = 8;
                break;
            default:
                break;
        }
        // The listener never reads the animated 0-to-1 value; the animator only serves as a
        // repeating frame clock.
        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        if (animator != null) {
            animator.setDuration(2 * 1000L);
        }
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (animator != null) {
            animator.setInterpolator(new AccelerateInterpolator());
        }
        if (animator != null) {
            animator.addUpdateListener(new SpinRainFrameListener(this));
        }
    }

    /**
     * Each bounds change replaces the drops with dropCount new ones, and needs nonzero width and
     * height or nextInt throws.
     */
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.width = rect.right - rect.left;
        this.height = rect.bottom - rect.top;
        int count =  dropCount;
        drops.clear();
        int i = 0;
        while (i < count) {
            i++;
            // Arguments are x in [0, width), y in [0, height), a speed from minSpeed to 2 *
            // minSpeed (4 to 8 at level 0), an image index within rainImages, and 0.
            drops.add(new LayoutParams(random.nextInt(width),
                    random.nextInt(height), random.nextInt(minSpeed + 1) + minSpeed,
                    random.nextInt(rainImages.length),0));

        }
        // The animation is launched here on bounds arrival, since start() does nothing.
        if (animator != null) {
            animator.start();
        }
    }

}
