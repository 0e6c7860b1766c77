package com.valvovio.dsgsdfgdfgh.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.bean.Daily;

import app.util.AppUtils;

/**
 * One day's column of the daily temperature chart: the high and low points placed on the shared
 * scale of the whole list (rangeMax at the top, rangeMax - tempRange at the bottom), with lines
 * drawn half way towards the neighbouring days so that adjacent columns join into one curve.
 * Forecast15dAdapter fills the fields on bind.
 */
public final class TempChart extends View {
    public int rangeMax;
    public int tempRange;
    public int tempMin;
    public int tempMax;
    public String tempMinText = "";
    public String tempMaxText = "";
    public int tempMinTextWidth;
    public Daily previousDaily;
    public Daily nextDaily;
    /** Height of the band the points move in, the view height less the label rows. */
    public int chartHeight;
    public float heightPerDegree;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint maxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint minPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Room above and below the band for the labels. */
    public final int textArea;
    public final int radius;

    public TempChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#99000000"));
        textPaint.setTextSize(AppUtils.spToPx(12f));
        maxPaint.setColor(Color.parseColor("#FFB74D"));
        maxPaint.setStrokeWidth(AppUtils.dpToPx(2f));
        minPaint.setColor(Color.parseColor("#4FC3F7"));
        minPaint.setStrokeWidth(AppUtils.dpToPx(2f));
        radius = AppUtils.dpToPx(3f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // A label row is the font's ascent-to-descent height plus an 8dp gap.
        textArea = (int) (fm.descent - fm.ascent) + AppUtils.dpToPx(8f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Clamped to 0 so a view shorter than two label rows gets an empty band, not a negative
        // scale.
        chartHeight = Math.max(0, h - 2 * textArea);
        // Rows bound before the first layout could not compute the scale.
        heightPerDegree = (float) chartHeight / Math.max(1, tempRange);
    }

    /** y of a temperature: rangeMax sits at the top of the band, the list's minimum at its bottom. */
    public float tempToY(int temp) {
        // Example: rangeMax 30, tempRange 10, chartHeight 200 gives heightPerDegree 20, so 25
        // degrees sits at textArea + 100 and 20 degrees at the band's bottom.
        return textArea + (rangeMax - temp) * heightPerDegree;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float maxY = tempToY(tempMax);
        float minY = tempToY(tempMin);
        // Each neighbour contributes the half of the segment that lies inside this column.
        if (previousDaily != null) {
            // The neighbour's values are parsed as whole numbers; a non-integer string throws
            // NumberFormatException. Example: previous y 100, this y 140, so the line starts at
            // 120 on the left edge, where the previous column's right half ends.
            canvas.drawLine(0, (tempToY(Integer.parseInt(previousDaily.getTempMax())) + maxY) / 2f, cx, maxY, maxPaint);
            canvas.drawLine(0, (tempToY(Integer.parseInt(previousDaily.getTempMin())) + minY) / 2f, cx, minY, minPaint);
        }
        if (nextDaily != null) {
            canvas.drawLine(cx, maxY, getWidth(), (tempToY(Integer.parseInt(nextDaily.getTempMax())) + maxY) / 2f, maxPaint);
            canvas.drawLine(cx, minY, getWidth(), (tempToY(Integer.parseInt(nextDaily.getTempMin())) + minY) / 2f, minPaint);
        }
        canvas.drawCircle(cx, maxY, radius, maxPaint);
        canvas.drawCircle(cx, minY, radius, minPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The max label's baseline sits above the point by radius, descent and 2dp; the min label
        // below it by radius, ascent height and 2dp. The min width comes from tempMinTextWidth,
        // not from measuring here.
        canvas.drawText(tempMaxText, cx - textPaint.measureText(tempMaxText) / 2f, maxY - radius - fm.descent - AppUtils.dpToPx(2f), textPaint);
        canvas.drawText(tempMinText, cx - tempMinTextWidth / 2f, minY + radius - fm.ascent + AppUtils.dpToPx(2f), textPaint);
    }
}
