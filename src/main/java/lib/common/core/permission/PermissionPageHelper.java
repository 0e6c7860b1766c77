package lib.common.core.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.Locale;

/**
 * Finds the screen where the user can grant this app's permissions by hand.
 */
public final class PermissionPageHelper {
    /** Lowercased device maker, e.g. "huawei", "xiaomi". */
    public static final String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    public final Context context;

    public PermissionPageHelper(Context context) {
        this.context = context;
    }

    /** The system's details page of this app, where its permissions can be changed. */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Needed when the context is not an activity; starting an activity from such a context
        // without NEW_TASK fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The package scheme with this app's name picks whose details page opens.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return intent;
    }
}
