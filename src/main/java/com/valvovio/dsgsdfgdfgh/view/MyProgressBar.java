/*
 * Horizontal progress bar made of a rounded track and a rounded fill drawn over it from the same
 * left edge, with the fill's length set by a percentage. setProgress recomputes both rectangles
 * from the last measured size and requests a redraw. onMeasure resets the fill to 0 each time it
 * runs.
 */
package com.valvovio.dsgsdfgdfgh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.R;

import app.util.AppUtils;

public final class MyProgressBar extends View {
    public int measuredWidth;
    public int innerWidth;
    public int measuredHeight;
    public int baseY;
    public final int trackColor;
    public final Paint fillPaint;
    public RectF trackRect;
    public RectF progressRect;
    public final Paint trackPaint;
    public int bottomMargin;
    public float cornerRadius;
    public int padding;

    
    public MyProgressBar(Context context, AttributeSet attributeSets) {
        super(context,attributeSets,0);
        this.trackColor = -1710619;
        this.fillPaint = new Paint();

        this.trackRect = new RectF();
        this.progressRect = new RectF();

        this.trackPaint = new Paint();

        this.bottomMargin = AppUtils.dpToPx(8.0F);
        this.cornerRadius = (float)AppUtils.dpToPx(5.0F);
        this.padding = AppUtils.dpToPx(4.0F);
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStrokeWidth((float)AppUtils.dpToPx(1.0F));
        this.trackPaint.setDither(true);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStyle(Paint.Style.FILL);


        this.fillPaint.setColor(this.getContext().getResources().getColor(R.color._0ab6f3));

        this.fillPaint.setStrokeWidth((float)AppUtils.dpToPx(1.0F));
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setDither(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(this.trackRect, this.cornerRadius, this.cornerRadius, this.trackPaint);
        canvas.drawRoundRect(this.progressRect, this.cornerRadius, this.cornerRadius, this.fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = this.getMeasuredWidth();
        this.measuredHeight = this.getMeasuredHeight();
        // Any progress set before a layout pass is lost, so set it after the view has been
        // measured.
        this.setProgress(0);
    }

    public final void setProgress(int progress) {
        // The bar is inset by 2 * padding on each side and centred vertically on baseY,
        // bottomMargin above the bottom, with a thickness of 2 * cornerRadius. With padding of 4
        // px and a width of 400, innerWidth is 384, and progress 50 puts the fill's right edge at
        // 8 + 192 = 200.
        this.innerWidth = this.measuredWidth - this.padding * 4;
        this.baseY = this.measuredHeight - this.bottomMargin;
        this.trackRect.left = (float)(this.padding * 2);
        this.trackRect.top = (float)this.baseY - this.cornerRadius;
        this.trackRect.right = (float)(this.padding * 2 + this.innerWidth);
        this.trackRect.bottom = (float)this.baseY + this.cornerRadius;
        this.progressRect.left = (float)(this.padding * 2);
        this.progressRect.top = (float)this.baseY - this.cornerRadius;
        // progress is read as a percent and used as given, with no clamp to 0..100; it is turned
        // into a float before dividing, so 50 yields 0.5, not 0.
        this.progressRect.right = (float)this.padding * 2.0F + (float)this.innerWidth * ((float)progress / 100.0F);
        this.progressRect.bottom = (float)this.baseY + this.cornerRadius;
        this.invalidate();
    }

}
