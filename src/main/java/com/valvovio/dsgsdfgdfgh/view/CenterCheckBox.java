package com.valvovio.dsgsdfgdfgh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Check box whose box and text are drawn as one group centred in its width, instead of starting
 * at the left edge.
 */
public final class CenterCheckBox extends AppCompatCheckBox {

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Horizontal shift that centres the box and the text; 0 when they fill the width. */
    public float contentOffset() {
        CharSequence text = getText();
        float content = getCompoundPaddingLeft() + getPaint().measureText(text == null ? "" : text.toString()) + getCompoundPaddingRight();
        // Example: width 300, left padding with box 40, text 60, right padding 20 gives content
        // 120 and offset (300 - 120) / 2 = 90. Content wider than the view gives 0, never a
        // negative shift.
        return Math.max(0f, (getWidth() - content) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Shifting the canvas moves box and text together while super.onDraw still lays them out
        // from the left edge; save and restore keep the shift out of later drawing.
        canvas.translate(contentOffset(), 0f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
