/*
 * Shared initializer producing an anti-aliased 13 sp text paint in a lighter translucent black
 * than the large text paint.
 */
package app.weather.view.paint;

import android.graphics.Color;
import android.graphics.Paint;

import app.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmallTextPaint extends Lambda<Object> implements Function0<Object> {
  public static final SmallTextPaint INSTANCE = new SmallTextPaint();

  public SmallTextPaint() {
    super(0);
  }

  @Override
  public Object invoke() {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(Color.parseColor("#66000000"));
    // Converted to pixels when invoke runs, and each call returns a new Paint.
    paint.setTextSize(AppUtils.spToPx(13f));
    return paint;
  }
}
