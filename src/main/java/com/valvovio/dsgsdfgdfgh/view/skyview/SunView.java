/*
 * Draws a half-circle arc over a horizon line, with rise and set labels and times under its two
 * ends and an icon that travels along the arc. setTimes parses "HH:mm" strings and gets two spans
 * from computeDuration: the whole span, and the span up to now. It then animates from 0 to that
 * fraction of 180 degrees through SunViewUpdateListener. onMeasure lays out the arc and icon from
 * the measured width, and onDraw rotates the canvas by rotationAngle about the arc center,
 * carrying the icon from the left end over the arc. The daytime flag from the layout switches the
 * icon, the labels and the handling of ranges that cross midnight.
 */
package com.valvovio.dsgsdfgdfgh.view.skyview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.sunview.anim.SunViewUpdateListener;

import com.valvovio.dsgsdfgdfgh.R;

import app.util.AppUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class SunView extends View {

    /**
     * Top-left corner of the icon before rotation; onMeasure puts it at the left end of the arc,
     * on the horizon line.
     */
    public float iconY;
    public float iconX;
    /**
     * Degrees the canvas is turned clockwise about the arc center in onDraw: 0 leaves the icon at
     * the rise end and 180 takes it to the set end.
     */
    public float rotationAngle = 0;
    public int iconSize;

    /**
     * Minutes from rise to set, and from rise to the current time; 0 in either marks an empty or
     * rejected range.
     */
    public float totalMinutes;
    public float elapsedMinutes;
    /**
     * Elapsed minutes over total minutes, rounded to two decimals; for example 450 / 700 gives
     * 0.64.
     */
    public float sweepRatio;
    /**
     * Set hour parsed by setTimes, with 24 added for a night range that crosses midnight, so 06
     * becomes 30. computeDuration compares against this value.
     */
    public float endHour;
    public boolean daytime = true;
    public String startTime;
    public String endTime;
    public String currentTime;
    public Context context;
    /**
     * Space above the arc, 12dp. The horizon line and the arc center both sit at radius +
     * topOffset.
     */
    public int topOffset;

    public int arcColor;

    public int textColor;

    public Bitmap sunIcon;

    public float textSize;

    public int radius;

    public int centerX;
    public Paint horizonPaint;
    public Paint sunFillPaint;
    public Paint sunOutlinePaint;

    public RectF arcRect = new RectF();
    public Paint arcPaint;
    public Paint labelPaint;
    public Paint timePaint;
    public int gap;

    public SunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.topOffset = AppUtils.dpToPx(12);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SunView);
        arcColor = typedArray.getColor(R.styleable.SunView_arc_color, getContext().getResources().getColor(R.color.color_108d6ee4));
        textColor = typedArray.getColor(R.styleable.SunView_text_color, getContext().getResources().getColor(R.color.color_text_dark));
        radius = (int) typedArray.getDimension(R.styleable.SunView_arc_radius, 75f);
        textSize = typedArray.getDimension(R.styleable.SunView_text_size, 13f);
        daytime = typedArray.getBoolean(R.styleable.SunView_diyear, true);
        typedArray.recycle();

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(textColor);
        labelPaint.setTextSize(textSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);


        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setColor(getResources().getColor(R.color.color_text_dark_light));
        timePaint.setTextSize(textSize);
        timePaint.setTextAlign(Paint.Align.CENTER);

        horizonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizonPaint.setStyle(Paint.Style.STROKE);
        horizonPaint.setDither(true);
        horizonPaint.setStrokeWidth(2);
        horizonPaint.setColor(this.context.getResources().getColor(R.color.color_10928f8b));

        sunFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunFillPaint.setColor(this.context.getResources().getColor(R.color.color_text_yellow));
        sunFillPaint.setStyle(Paint.Style.FILL);

        sunOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunOutlinePaint.setColor(this.context.getResources().getColor(R.color.color_text_yellow_light));
        sunOutlinePaint.setStyle(Paint.Style.STROKE);
        sunOutlinePaint.setStrokeWidth(3.0f);


        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(arcColor);


        iconSize = AppUtils.dpToPx(18);
        if (daytime) {
            sunIcon = AppUtils.getScaledBitmap(getContext(), R.drawable.ic_weather_icon_sunrise, iconSize, iconSize);
        } else {
            sunIcon = AppUtils.getScaledBitmap(getContext(), R.drawable.ic_weather_icon_sunset, iconSize, iconSize);
        }


        gap = AppUtils.dpToPx(10);
    }


    /**
     * Minutes between two "HH:mm" times, or 0 when the range is empty or out of bounds.
     */
    public final float computeDuration(String startTime, String endTime, boolean isCurrent) {
        // Both arguments must be in "HH:mm" form or these parses throw. The method also reads
        // this.startTime, this.endTime and endHour, which setTimes assigns before calling it.
        String[] startTimeArray = startTime.split(":");
        String[] endTimeArray = endTime.split(":");
        float startTimeHour = Float.parseFloat(startTimeArray[0]);
        float startTimeMinute = Float.parseFloat(startTimeArray[1]);

        float endTimeHour = Float.parseFloat(endTimeArray[0]);
        float endTimeMinute = Float.parseFloat(endTimeArray[1]);


        // A night range that crosses midnight, such as 18:30 to 06:10, gets end hour 30, so the span
        // stays positive. A current time after midnight up to the set time, such as 02:00, is
        // shifted the same way.
        if (!daytime && endTimeHour < startTimeHour && (!isCurrent
                || (endTimeHour + 24) * 60 + endTimeMinute <= this.endHour * 60 + Float.parseFloat(this.endTime.split(":")[1]))) {
            // For a current time the shift applies only up to the set. With a 06:10 set (endHour
            // 30), 02:00 gives 1560 <= 1810 and becomes 26, while 12:00 gives 2160, stays 12, and
            // the check below returns 0.
            endTimeHour += 24f;
        }

        // An empty or reversed range gives 0, so does a night's current time before the rise or
        // after the set.
        if (daytime) {
            if (startTimeHour > endTimeHour) {
                return 0.0f;
            } else if (startTimeHour == endTimeHour && startTimeMinute >= endTimeMinute) {
                return 0.0f;
            }
        } else if (isCurrent) {
            if (startTimeHour > endTimeHour) {
                return 0.0f;
            } else if (startTimeHour == endTimeHour && startTimeMinute >= endTimeMinute) {
                return 0.0f;
            }
        } else {
            if (startTimeHour >= (endTimeHour + 24)) {
                return 0.0f;
            }
        }


        boolean isValid = true;

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            isValid = false;
        } else if (!startTime.contains(":") || !endTime.contains(":")) {
            isValid = false;
        } else {
            String[] startTimeArr = startTime.split(":");
            String[] endTimeArr = endTime.split(":");
            float startHour = Float.parseFloat(startTimeArr[0]);
            float startMinute = Float.parseFloat(startTimeArr[1]);
            float endHour = Float.parseFloat(endTimeArr[0]);
            float endMinute = Float.parseFloat(endTimeArr[1]);

            // The range has to lie within the rise and set times.
            String[] start = this.startTime.split(":");
            float dayStart = Float.parseFloat(start[0]);
            if (startHour < dayStart) {
                isValid = false;
            }

            // At night endHour already carries the +24 shift while this hour does not. So any end
            // hour up to 23 passes this check and the minute check below.
            if (endHour > this.endHour) {
                isValid = false;
            }

            if (startHour == Float.parseFloat(this.startTime.split(":")[0]) && startMinute < Float.parseFloat(this.startTime.split(":")[1])) {
                isValid = false;
            }

            if (endHour == this.endHour && endMinute > Float.parseFloat(this.endTime.split(":")[1])) {
                isValid = false;
            }


            if (isValid) {
                // Hours and minutes must be within their ranges.
                if (startHour < 0) {
                    isValid = false;
                }

                if (endHour < 0) {
                    isValid = false;
                }

                if (startHour > 23) {
                    isValid = false;
                }

                if (endHour > 23) {
                    isValid = false;
                }

                if (startMinute < 0) {
                    isValid = false;
                }

                if (endMinute < 0) {
                    isValid = false;
                }

                if (startMinute > 60) {
                    isValid = false;
                }

                if (endMinute > 60) {
                    isValid = false;
                }
            }

        }

        // Adds the rest of the start hour, the full hours in between and the end minutes. 06:10 to
        // 18:30 gives 50 + 11 * 60 + 30 = 740, and night 18:30 to 06:10 (end hour 30) gives 30 +
        // 11 * 60 + 10 = 700.
        if (isValid) {
            float hours = endTimeHour - startTimeHour - 1;
            float minutes = 60 - startTimeMinute;
            return minutes + hours * 60 + endTimeMinute;
        } else {
            return 0;
        }


    }

    /**
     * Stores the three strings, then computes sweepRatio and starts a 3-second animation. When the
     * rise or set text is empty it stops right after storing them, so onDraw shows the texts but
     * nothing animates.
     */
    public void setTimes(String startTime, String endTime, String currentTime) {

        this.startTime = startTime;
        this.endTime = endTime;
        this.currentTime = currentTime;

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return;
        }

        String[] currentTimeArr = currentTime.split(":");
        String[] startTimeArr = startTime.split(":");
        String[] endTimeArr = endTime.split(":");


        float currentHour = Float.parseFloat(currentTimeArr[0]);
        float currentMinute = Float.parseFloat(currentTimeArr[1]);

        float startHour = Float.parseFloat(startTimeArr[0]);
        endHour = Float.parseFloat(endTimeArr[0]);

        // Applies the same shift that computeDuration makes, so endHour is on the same scale as a
        // shifted end hour there.
        if (!daytime && endHour < startHour) {
            endHour += 24;
        }

        // After sunset the current time is clamped to the end time.
        float endMinute = Float.parseFloat(endTimeArr[1]);
        // Clamping gives a ratio of 1.00, so the icon ends at the set end. At night the current
        // time is left as given and computeDuration decides.
        if (daytime) {
            if (currentHour > endHour) {
                this.currentTime = endTime;
            } else if (currentHour == endHour && currentMinute >= endMinute) {
                this.currentTime = endTime;
            }
        }


        totalMinutes = computeDuration(this.startTime, this.endTime, false);
        elapsedMinutes = computeDuration(this.startTime, this.currentTime, true);

        float elapsedRatio;
        // A zero total would divide by zero, so the ratio falls to 0 and the icon stays at the
        // rise end.
        if (totalMinutes == 0) {
            elapsedRatio = 0f;
        } else {
            // Locale.ROOT fixes '.' as the decimal separator so that Float.parseFloat can read the
            // text back. The pattern rounds to two decimals, so 0.642857 becomes 0.64.
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            String result = df.format(elapsedMinutes / totalMinutes);
            elapsedRatio = Float.parseFloat(result);
        }


        this.sweepRatio = elapsedRatio;

        // A ratio of 0.64 animates to 115.2 degrees over 3000 ms. Each call that reaches this
        // point starts a new animator, and its listener receives this view.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, elapsedRatio * 180f);
        valueAnimator.setDuration(3000);
        valueAnimator.addUpdateListener(new SunViewUpdateListener(this));
        valueAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // arcRect is a square 2 * radius wide, so starting at 180 degrees and sweeping 180 draws
        // its upper half, from the left end over the top to the right end.
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);
        // The horizon passes through the arc center and reaches gap (10dp) past each end of the
        // arc.
        canvas.drawLine(centerX - radius - gap, radius + topOffset, centerX + radius + gap, radius + topOffset, horizonPaint);
        String startTime;
        String stopTime;
        String startStr;
        String endStr;

        if (TextUtils.isEmpty(this.startTime)) {
            startTime = "";
        } else {
            startTime = this.startTime;
        }

        if (TextUtils.isEmpty(this.endTime)) {
            stopTime = "";
        } else {
            stopTime = this.endTime;
        }
        if (!daytime) {
            startStr = "\u6708\u51fa";
            endStr = "\u6708\u843d";
        } else {
            startStr = "\u65e5\u51fa";
            endStr = "\u65e5\u843d";
        }

        // Labels and times: rise on the left end of the arc, set on the right end.
        int textMarginHorizontal = AppUtils.dpToPx(8);
        // Each label sits 21dp below the horizon and its time 37dp below, both centered 8dp inside
        // the arc end, since the paints center their text.
        canvas.drawText(startStr, centerX - radius + textMarginHorizontal, radius + topOffset + AppUtils.dpToPx(21), labelPaint);
        canvas.drawText(startTime, centerX - radius + textMarginHorizontal, radius + topOffset + +AppUtils.dpToPx(37), timePaint);

        canvas.drawText(endStr, centerX + radius - textMarginHorizontal, radius + topOffset + AppUtils.dpToPx(21), labelPaint);
        canvas.drawText(stopTime, centerX + radius - textMarginHorizontal, radius + topOffset + +AppUtils.dpToPx(37), timePaint);


        // save and restore limit the rotation to the icon; the arc, line and text drawn above stay
        // unrotated.
        canvas.save();
        // Rotate.
        canvas.rotate(rotationAngle, centerX, radius + topOffset);


        canvas.drawBitmap(sunIcon, iconX, iconY, sunOutlinePaint);


        canvas.restore();

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerX = getMeasuredWidth() >> 1;

        // The icon is requested 18dp wide, so a left edge 9dp before centerX - radius centers it
        // on the arc's left end. Lifting it by half its height centers it on the horizon.
        iconX = centerX - radius - AppUtils.dpToPx(9);
        iconY = radius + topOffset - (sunIcon.getHeight() >> 1);

        arcRect.set(centerX - radius, topOffset, centerX + radius, topOffset + radius * 2);

        // The height is the horizon position plus 40dp, leaving room for the time text 37dp below
        // it; the measured width is kept.
        int sunMax = radius + topOffset + AppUtils.dpToPx(40);
        int sunMaxHeight = sunMax;
        setMeasuredDimension(getMeasuredWidth(), sunMaxHeight);
    }
}
