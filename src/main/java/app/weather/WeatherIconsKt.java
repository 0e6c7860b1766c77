/*
 * Turns weather code strings into drawable icons, taken either from the app's own package or, when
 * the "theme_flag" preference is 1, from a skin package file at the plugin path. toIconCode builds
 * the "<code><d|n>" part of an "icon_" name, and resolveIconResId looks that name up with a
 * fallback id. The day and night getters pair each postfix with its matching icon_100 fallback.
 * isDaytime only reports the hour window; callers choose which getter to use.
 */
package app.weather;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.util.AppUtils;
import app.misc.EmptyMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.LogUtils;

import java.lang.reflect.Method;
import java.util.Calendar;
import com.valvovio.dsgsdfgdfgh.R;

public final class WeatherIconsKt {
  public static int getWeatherIconResId(Context context, String weather) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weather, "weather");
    return resolveIconResId(context, "icon_" + toIconCode(weather, "d"), R.drawable.icon_100d);
  }

  /**
   * getIdentifier returns 0 when no drawable has that name, and the fallback replaces it. Any
   * exception is logged at debug level with the name and also yields the fallback.
   */
  public static int resolveIconResId(Context context, String weather, int fallbackResId) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weather, "weather");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weather, "weather");
    int resId;
    try {
      resId = context.getResources().getIdentifier(weather, "drawable", context.getPackageName());
      if (resId == 0) {
        resId = fallbackResId;
      }
    } catch (Exception ex) {
      LogUtils.d("获取资源失败：" + weather);
      resId = fallbackResId;
    }
    return resId;
  }

  public static int getNightIconResId(Context context, String weather) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weather, "weather");
    // Example: "100" gives "icon_100n". Codes that toIconCode already treats as night, such as
    // "151", give "icon_101n" from both this getter and the day one.
    return resolveIconResId(context, "icon_" + toIconCode(weather, "n"), R.drawable.icon_100n);
  }

  public static boolean isDaytime() {
    Calendar calendar = Calendar.getInstance();
    // Daytime is 07:00 up to but not including 19:00, in the device time zone.
    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
    return 7 <= currentHour && currentHour < 19;
  }

  public static Drawable getWeatherIcon(Context context, String weatherCode) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weatherCode, "weatherCode");
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(weatherCode, "weatherCode");
    String postFix = "d";
    Intrinsics.checkNotNullParameter(postFix, "postFix");
    // Only the stored value 1 selects the skin path; the default 0 or any other value uses the
    // app's own resources. The name is always built with the "d" postfix.
    boolean useThemeSkin = ((Integer) AppUtils.getPref(context, "theme_flag", Integer.valueOf(0))).intValue() == 1;
    String iconResName = "icon_" + toIconCode(weatherCode, "d");
    Drawable drawable;
    if (useThemeSkin) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(iconResName, "resName");
      drawable = null;
      try {
        Resources resources;
        String skinPkg;
        String skinPath = AppUtils.getPluginPath(context);
        Intrinsics.checkNotNullExpressionValue(skinPath, "pluginPath");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(skinPath, "skinPath");
        // Load the skin package's resources through a separate AssetManager.
        synchronized (EmptyMarker.class) {
          AssetManager assetManager = AssetManager.class.newInstance();
          Intrinsics.checkNotNullExpressionValue(assetManager, "assetManagerClass.newInstance()");
          Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
          Intrinsics.checkNotNullExpressionValue(addAssetPath, "assetManagerClass.getMet…ath\", String::class.java)");
          addAssetPath.invoke(assetManager, skinPath);
          resources = new Resources(assetManager, context.getResources().getDisplayMetrics(), context.getResources().getConfiguration());
          PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(skinPath, PackageManager.GET_ACTIVITIES);
          Intrinsics.checkNotNull(pkgInfo);
          skinPkg = pkgInfo.packageName;
          Intrinsics.checkNotNullExpressionValue(skinPkg, "packageName");
          Intrinsics.checkNotNullParameter(resources, "resources");
          Intrinsics.checkNotNullParameter(skinPkg, "packageName");
        }
        // If the skin lacks the drawable, getIdentifier returns 0 and getDrawable throws. That, a
        // null package info or a failed reflective call leaves drawable null, which falls back to
        // icon_100d.
        int resId = resources.getIdentifier(iconResName, "drawable", skinPkg);
        drawable = resources.getDrawable(resId);
      } catch (Exception ex) {}
      if (drawable == null) {
        drawable = context.getResources().getDrawable(R.drawable.icon_100d);
      }
    } else {
      int resId = resolveIconResId(context, iconResName, R.drawable.icon_100d);
      drawable = context.getResources().getDrawable(resId);
    }
    return drawable;
  }

  // Codes 150-198, 350-398 and 450-498 map to the night icon 50 below them.
  public static String toIconCode(String weatherCode, String postFix) {
    // An empty string is read as 0. Other non-integer text makes parseInt throw
    // NumberFormatException, which this method does not catch.
    int code = Integer.parseInt(weatherCode.length() == 0 ? "0" : weatherCode);
    int iconCode = code;
    String result;
    // Example: "151" with "d" gives "101n", while "399" lies outside the exclusive bound and stays
    // "399d".
    if ((150 <= iconCode && iconCode < 199) || (350 <= iconCode && iconCode < 399) || (450 <= iconCode && iconCode < 499)) {
      iconCode -= 50;
      result = iconCode + "n";
    } else {
      result = iconCode + postFix;
    }
    return result;
  }
}
