/*
 * Sends debug, info and error lines to Android's log under one shared tag.
 */
package app.util;

import android.util.Log;

/**
 * The app's one logger.
 */
public final class LogUtils {
    /**
     * Filtering logcat on this tag shows all of the app's lines.
     */
    private static final String TAG = "weather";

    private LogUtils() {}

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
