/*
 * Shared initializer producing an anti-aliased 28 sp text paint in semi-transparent black.
 */
package app.weather.view.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LargeTextPaint extends Lambda<Object> implements Function0<Object> {
  public static final LargeTextPaint INSTANCE = new LargeTextPaint();

  public LargeTextPaint() {
    super(0);
  }

  @Override
  public Object invoke() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#99000000"));
    // Alpha 0x99 over black; the size is 28 sp, converted to pixels once when invoke runs.
    paint.setTextSize(AppUtils.spToPx(28f));
    return paint;
  }
}
