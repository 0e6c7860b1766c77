package app.effects.cloud;

import android.graphics.drawable.Drawable;

/**
 * Snowflakes falling straight down over the home background: more and slower than the snow
 * flowers; SnowflakeFrameListener moves them each frame.
 */
public final class SnowflakeDrawable extends SnowFlowerDrawable {

    public SnowflakeDrawable(int level, Drawable[] images) {
        super(level, images, 60, 2);
        animator.addUpdateListener(new SnowflakeFrameListener(this));
    }
}
