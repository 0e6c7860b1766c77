@file:JvmName("AppUtils")

package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.touch.expand.ExpandTouchAreaTask
import app.touch.expand.ExpandedTouchDelegate

/** The app's shared helpers: units, toasts, preferences and small view helpers. */

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Goes through the Float version, which rounds half up: 10 dp at density 2.625 gives 26.25 + 0.5,
 * truncated to 26.
 */
fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

/**
 * Same result as dpToPx(Float), kept as a second name for existing callers.
 */
fun dp2px(dp: Float): Int = dpToPx(dp)

/**
 * Not rounded. scaledDensity includes the user's font-size setting, so the result can differ from
 * dpToPx.
 */
fun spToPx(sp: Float): Float = sp * Resources.getSystem().displayMetrics.scaledDensity

fun Context.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

/** Reads a default-preferences value of the default's type. */
fun getPref(context: Context, key: String, default: Any): Any {
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    // The default's runtime type picks the getter. A key stored under another type makes
    // SharedPreferences throw ClassCastException.
    return when (default) {
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Boolean -> prefs.getBoolean(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default.toString()) ?: default
    }
}

/** Stores a default-preferences value under its own type. */
fun putPref(context: Context, key: String, value: Any) {
    val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
    // Any other type, e.g. a Double, is stored as its string and comes back from getPref as a
    // String.
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> editor.putString(key, value.toString())
    }
    // apply writes to disk in the background; the new value is readable from memory at once.
    editor.apply()
}

/** The signed-in account's name, empty when nobody is signed in. */
fun getAccount(context: Context): String = getPref(context, "account_name", "") as String

/** Where the downloaded skin plugin is stored, empty before the first download. */
fun getPluginPath(context: Context): String = getPref(context, "plugin_path", "") as String

/** The skin to apply: the plugin's path for the colourful theme (flag 1), empty for the default. */
fun getThemeName(context: Context): String =
    if (getPref(context, "theme_flag", 0) == 1) getPluginPath(context) else ""

/**
 * An empty array gives true.
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}

/**
 * filter = true smooths the result when it is scaled.
 */
fun getScaledBitmap(context: Context, resId: Int, width: Int, height: Int): Bitmap =
    Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.resources, resId), width, height, true)

/** 1: the version text shown on the about screen; else the version code. */
fun getAppInfo(context: Context, type: Int): Any {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // Type 1 joins the label and version name, e.g. label "Weather" and versionName "1.2" give
    // "Weather v1.2".
    return if (type == 1) "${info.applicationInfo!!.loadLabel(context.packageManager)} v${info.versionName}"
    else info.versionCode
}

/** Grows the view's touch area inside its parent by the given padding, once it is laid out. */
fun expandTouchArea(view: View, horizontalPadding: Int, verticalPadding: Int) {
    // The view must already sit in a ViewGroup; a null or other parent throws here.
    val parent = view.parent as ViewGroup
    // An existing ExpandedTouchDelegate is kept, so repeated calls on the same parent reuse it.
    if (parent.touchDelegate !is ExpandedTouchDelegate) {
        parent.touchDelegate = ExpandedTouchDelegate(null, parent, 0)
    }
    // Posted so the task runs after the layout already queued, when the view's bounds are known.
    parent.post(ExpandTouchAreaTask(parent, view, horizontalPadding, verticalPadding))
}
