/*
 * Lazy initializer for a translucent black, anti-aliased, round-capped stroke paint for
 * AirConditionView.
 */
package app.weather.view.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.view.AirConditionView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AirConditionStrokePaint extends Lambda<Object> implements Function0<Object> {
    public final AirConditionView view;

    public AirConditionStrokePaint(AirConditionView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An alpha of 0x20 out of 0xFF makes this black mostly transparent.
        paint.setColor(Color.parseColor("#20000000"));
        // Writes the same 5 dp width to the view as the ring paint does, so both strokes have
        // equal thickness.
        view.setMStrokeWidth(AppUtils.dpToPx(5.0f));
        paint.setStrokeWidth(view.getMStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
