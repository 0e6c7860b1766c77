/*
 * Receives an activity result and only logs its result code. Because it holds no state, the one
 * shared INSTANCE built in the static initializer can be reused.
 */
package app.ui.listener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


public final class GpsResultCallback implements ActivityResultCallback {
    public static final GpsResultCallback INSTANCE;

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult it = (ActivityResult) obj;
        app.util.LogUtils.i("打开gps: " + it.getResultCode());
    }

    static {
        GpsResultCallback gpsResultCallback = new GpsResultCallback();
        INSTANCE = gpsResultCallback;
    }
}
