// Stand-in for the QQ sign-in SDK (com.tencent.open.utils.SystemUtils; g.f.c.d.j_2 in the first commit).
package com.tencent.open.utils;

import android.content.Context;

public final class SystemUtils {
    private SystemUtils() {}

    /** The SDK action a request code belongs to; only sign-in (11101) is known here. */
    public static String getActionFromRequestcode(int requestCode) {
        return requestCode == 11101 ? "action_login" : null;
    }

    /** Path of the app's own APK, where an OEM build keeps its channel id. */
    public static String getApkPath(Context context) {
        return context.getApplicationInfo() == null ? null : context.getApplicationInfo().sourceDir;
    }
}
