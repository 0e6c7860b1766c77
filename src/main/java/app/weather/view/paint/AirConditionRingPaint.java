/*
 * Lazy initializer for AirConditionView's ring paint: an anti-aliased, round-capped stroke in the
 * primary color.
 */
package app.weather.view.paint;

import android.graphics.Paint;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.view.AirConditionView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AirConditionRingPaint extends Lambda<Object> implements Function0<Object> {
    public final AirConditionView view;

    public AirConditionRingPaint(AirConditionView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(view.getResources().getColor(R.color.colorPrimary));
        // As a side effect, sets the view's stroke width to 5 dp, so the paint and the view's own
        // width field stay equal whichever paint initializer runs first.
        view.setMStrokeWidth(AppUtils.dpToPx(5.0f));
        paint.setStrokeWidth(view.getMStrokeWidth());
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }
}
