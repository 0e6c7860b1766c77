/*
 * Draws an air-quality gauge: a 300-degree track arc, an optional progress arc over it, "0" and
 * "500" labels under the two arc ends, a condition text above the centre and the AQI number below
 * it. onMeasure turns the measured size and font metrics into coordinates relative to the ring
 * centre, and onDraw moves the canvas origin there before drawing. The setters only store values
 * and nothing here calls invalidate, so callers changing angle, aqi or condition must request a
 * redraw themselves.
 */
package com.valvovio.dsgsdfgdfgh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

import app.weather.view.paint.AirConditionRingPaint;
import app.weather.view.paint.AirConditionStrokePaint;
import app.weather.view.paint.LargeTextPaint;
import app.weather.view.paint.SmallTextPaint;

import app.util.AppUtils;

import kotlin.Lazy;

public final class AirConditionView extends View {
    public int width;
    public float numX;
    /**
     * Ring stroke width in pixels, read only in onMeasure, so set it before the view is measured.
     */
    public int strokeWidth;
    public float numY;
    public float x0;
    public float x500;
    public float bottomOffset;
    public float centerY;
    public float textY;
    public float textX;
    public float angle;
    public int aqi;
    public String condition;

    public RectF bound;
    /**
     * Each paint is built on first use through its getter.
     */
    public final Lazy bgPaintLazy;
    public final Lazy progressPaintLazy;
    public final Lazy rangePaintLazy;
    public final Lazy numPaintLazy;

    public AirConditionView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet, 0);
        this.condition = "";
        this.bound = new RectF();

        this.bgPaintLazy = kotlin.LazyKt.lazy(new AirConditionStrokePaint(this));
        this.progressPaintLazy = kotlin.LazyKt.lazy(new AirConditionRingPaint(this));
        this.rangePaintLazy = kotlin.LazyKt.lazy(SmallTextPaint.INSTANCE);
        this.numPaintLazy = kotlin.LazyKt.lazy(LargeTextPaint.INSTANCE);

    }

    public final Paint getBgPaint() {
        return (Paint)this.bgPaintLazy.getValue();
    }

    public final Paint getProgressPaint() {
        return (Paint)this.progressPaintLazy.getValue();
    }

    public final Paint getRangePaint() {
        return (Paint)this.rangePaintLazy.getValue();
    }

    public final Paint getNumPaint() {
        return (Paint)this.numPaintLazy.getValue();
    }


    public final void setMStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final void setMWidth(int width) {
        this.width = width;
    }

    public final float getBottomOffset() {
        return this.bottomOffset;
    }

    public final void setBottomOffset(float bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    public final float getCenterY() {
        return this.centerY;
    }

    public final void setCenterY(float centerY) {
        this.centerY = centerY;
    }

    public final float getNumY() {
        return this.numY;
    }

    public final void setNumY(float numY) {
        this.numY = numY;
    }

    public final float getX0() {
        return this.x0;
    }

    public final void setX0(float x0) {
        this.x0 = x0;
    }

    public final float getX500() {
        return this.x500;
    }

    public final void setX500(float x500) {
        this.x500 = x500;
    }

    public final float getTextY() {
        return this.textY;
    }

    public final void setTextY(float textY) {
        this.textY = textY;
    }

    public final float getTextX() {
        return this.textX;
    }

    public final void setTextX(float textX) {
        this.textX = textX;
    }

    public final float getNumX() {
        return this.numX;
    }

    public final void setNumX(float numX) {
        this.numX = numX;
    }

    public final float getMAngle() {
        return this.angle;
    }

    public final void setMAngle(float angle) {
        this.angle = angle;
    }

    public final int getMStrokeWidth() {
        return this.strokeWidth;
    }

    public final int getMWidth() {
        return this.width;
    }

    public final int getMAqi() {
        return this.aqi;
    }

    public final void setMAqi(int aqi) {
        this.aqi = aqi;
    }

    public final String getMCondition() {
        return this.condition;
    }

    public final void setMCondition(String condition) {
        this.condition = condition;
    }

    public final RectF getBound() {
        return this.bound;
    }

    public final void setBound(RectF bound) {
        this.bound = bound;
    }




    @Override
    @RequiresApi(
            api = 21
    )
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The origin moves to the horizontal centre and the ring centre, so all stored coordinates
        // are offsets from it.
        canvas.translate((float)this.width / 2.0F, this.centerY);
        // In translated coordinates, centerY + bottomOffset equals the view's full height: with
        // height 300 and bottomOffset 20, centerY is 140, so the baseline sits 160 below the
        // origin, which is 300 from the top.
        canvas.drawText("0", this.x0, this.centerY + this.bottomOffset, this.getRangePaint());
        canvas.drawText("500", this.x500, this.centerY + this.bottomOffset, this.getRangePaint());
        // Android measures arc angles clockwise from three o'clock, so the track starts at the
        // lower left, passes over the top and ends at 60 degrees, leaving a 60-degree gap at the
        // bottom.
        canvas.drawArc(this.bound, 120.0F, 300.0F, false, this.getBgPaint());
        if (this.angle != 0.0F) {
            // angle is the progress sweep in degrees from the same start; a sweep of 300 would
            // cover the whole track.
            canvas.drawArc(this.bound, 120.0F, this.angle, false, this.getProgressPaint());
        }

        if (this.condition.length() > 0) {
            canvas.drawText(this.condition, this.textX, this.textY, this.getRangePaint());
        }

        // An AQI of exactly 0 is therefore not drawn.
        if (this.aqi != 0) {
            canvas.drawText(String.valueOf(this.aqi), this.numX, this.numY, this.getNumPaint());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = this.getMeasuredWidth();
        Paint.FontMetrics fm = this.getRangePaint().getFontMetrics();
        // Half the label font's full height is kept free below the ring for the range labels.
        this.bottomOffset = (fm.bottom - fm.top) * 0.5F;
        this.centerY = ((float)this.getMeasuredHeight() - this.bottomOffset) / 2.0F;
        // Insetting by half the stroke keeps the stroke within radius centerY, and integer
        // division drops half a pixel for odd widths: centerY 140 and stroke 21 give a bound from
        // -130 to 130.
        this.bound.left = -this.centerY + (float)(this.strokeWidth / 2);
        this.bound.top = -this.centerY + (float)(this.strokeWidth / 2);
        this.bound.right = this.centerY - (float)(this.strokeWidth / 2);
        this.bound.bottom = this.centerY - (float)(this.strokeWidth / 2);
        Paint.FontMetrics fmNum = this.getNumPaint().getFontMetrics();
        // The number's baseline sits half its line height below the centre; numX and textX are not
        // computed here and keep their set values, 0 by default.
        this.numY = (fmNum.descent - fmNum.ascent) / 2.0F;
        Paint.FontMetrics fmRange = this.getRangePaint().getFontMetrics();
        // The condition text's baseline sits one line height above the centre.
        this.textY = -(fmRange.descent - fmRange.ascent);
        // Since cos 120° is -0.5, the arc's start point lies at x = bound.left / 2, and
        // subtracting half the text width centres "0" under it; "500" is placed the same way at
        // bound.right / 2, under the arc end at 60°.
        this.x0 = this.bound.left / 2.0F - this.getRangePaint().measureText("0") / 2.0F;
        this.x500 = this.bound.right / 2.0F - this.getRangePaint().measureText("500") / 2.0F;
    }
}
