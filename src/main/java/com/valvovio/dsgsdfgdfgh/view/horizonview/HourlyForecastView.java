package com.valvovio.dsgsdfgdfgh.view.horizonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.bean.Hourly;
import com.valvovio.dsgsdfgdfgh.bean.TempUnit;

import java.util.ArrayList;

import app.core.support.AppConstants;
import app.skin.SkinnableView;
import app.util.AppUtils;
import app.weather.TemperatureKt;
import app.weather.WeatherIconsKt;

/**
 * The 24-hour chart: one column per hour with the temperature curve, its labels, the weather icon
 * of each run of equal icons (between two iconChangeIndexes) and the hour below. It is as wide as
 * TOTAL columns, so it sits in a horizontal scroll view. HourlyForecastObserver fills it.
 */
public class HourlyForecastView extends View implements SkinnableView {
    /** Number of columns to measure for. */
    public static int TOTAL = 24;
    public ArrayList<Hourly> hours = new ArrayList<>();
    /** Start index of every run of equal icons, the last hour's index closing the list. */
    public ArrayList<Integer> iconChangeIndexes = new ArrayList<>();
    public int highestTemp;
    public int lowestTemp;

    public final int itemWidth = AppUtils.dpToPx(50f);
    public final int margin = AppUtils.dpToPx(10f);
    public final int iconSize = AppUtils.dpToPx(24f);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HourlyForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(AppUtils.dpToPx(2f));
        linePaint.setColor(Color.parseColor("#FFB74D"));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(Color.parseColor("#33000000"));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{8f, 8f}, 0f));
        textPaint.setColor(Color.parseColor("#99000000"));
        textPaint.setTextSize(AppUtils.spToPx(12f));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHighestTemp(int highestTemp) {
        this.highestTemp = highestTemp;
        // The observer sets TOTAL right after the temperatures; the layout pass picks it up.
        requestLayout();
    }

    /**
     * Only stores the value; unlike setHighestTemp it asks for no layout.
     */
    public void setLowestTemp(int lowestTemp) {
        this.lowestTemp = lowestTemp;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: TOTAL 24, 50dp columns and 10dp margins give 1220dp plus padding. The height is
        // 150dp unless the parent's spec limits it.
        int width = margin * 2 + itemWidth * TOTAL + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(AppUtils.dpToPx(150f), heightMeasureSpec));
    }

    public float columnX(int index) {
        // Centre of column index; index 0 is paddingLeft + 10dp + 25dp.
        return getPaddingLeft() + margin + itemWidth * index + itemWidth / 2f;
    }

    /** The curve uses the upper half of the view below one label row; highestTemp is its top. */
    public float tempToY(int temp) {
        float lineHeight = textPaint.getFontSpacing();
        float top = getPaddingTop() + lineHeight * 1.5f;
        float bottom = getHeight() / 2f;
        int range = Math.max(1, highestTemp - lowestTemp);
        // Example: highest 30, lowest 20, top 30, bottom 150 puts 25 degrees at 90. Equal
        // temperatures use a range of 1, so no division by zero and every point sits at the top.
        return top + (bottom - top) * (highestTemp - temp) / range;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no hours nothing is drawn, icons included.
        if (hours == null || hours.isEmpty()) {
            return;
        }
        // Labels are converted to Fahrenheit only when the unit setting equals TempUnit.HUA's tag;
        // otherwise the raw value gets a bare degree sign.
        boolean fahrenheit = AppConstants.temperatureUnit.equals(TempUnit.HUA.INSTANCE.getTag());
        float timeY = getHeight() - getPaddingBottom() - textPaint.getFontMetrics().descent;
        Path path = new Path();
        for (int i = 0; i < hours.size(); i++) {
            Hourly hourly = hours.get(i);
            float x = columnX(i);
            // A temperature that is not an integer string throws NumberFormatException.
            float y = tempToY(Integer.parseInt(hourly.getTemp()));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            String temp = fahrenheit ? TemperatureKt.toFahrenheit(hourly.getTemp()) + "°F" : hourly.getTemp() + "°";
            canvas.drawText(temp, x, y - textPaint.getFontSpacing() / 2f, textPaint);
            String fxTime = hourly.getFxTime();
            // The hour label is the five characters ending six before the end of fxTime; a string
            // shorter than 11 characters throws StringIndexOutOfBoundsException.
            canvas.drawText(fxTime.substring(fxTime.length() - 11, fxTime.length() - 6), x, timeY, textPaint);
        }
        canvas.drawPath(path, linePaint);
        // One icon per run, centred between the run's first and last column, with a dashed line
        // marking where each run starts.
        float iconTop = getHeight() / 2f + textPaint.getFontSpacing();
        // Consecutive entries form one run, so fewer than two entries draw no icon. The dashed
        // line sits on the left edge of the run's first column, from the curve's top to above the
        // hour row.
        for (int k = 0; k + 1 < iconChangeIndexes.size(); k++) {
            int start = iconChangeIndexes.get(k);
            int end = iconChangeIndexes.get(k + 1);
            float startX = columnX(start) - itemWidth / 2f;
            canvas.drawLine(startX, tempToY(highestTemp), startX, timeY - textPaint.getFontSpacing(), dashPaint);
            // R.drawable.icon_100d is passed as the default for an icon name that has no drawable.
            int resId = WeatherIconsKt.resolveIconResId(getContext(), "icon_" + hours.get(start).getIcon(), R.drawable.icon_100d);
            Drawable icon = ContextCompat.getDrawable(getContext(), resId);
            if (icon != null) {
                // Example: start 0 and end 3 put the icon at the midpoint of columns 0 and 3, over
                // column 1.5.
                int centerX = (int) ((columnX(start) + columnX(end)) / 2f);
                icon.setBounds(centerX - iconSize / 2, (int) iconTop, centerX + iconSize / 2, (int) iconTop + iconSize);
                icon.draw(canvas);
            }
        }
    }

    @Override
    public void applySkin() {
        // Only redraws; the paints keep the colours set in the constructor.
        invalidate();
    }
}
