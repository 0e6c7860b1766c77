/*
 * Permission-denied callback for the add-city screen that sends the user to a settings page where
 * the denied permission can be granted. It picks an intent by testing substrings of
 * PermissionPageHelper.manufacturer, with some branches also checking the API level, then starts
 * it from the helper's context. If starting fails, for example because a named system component is
 * absent, it retries with the generic app-details intent from getAppDetailSettingIntent. The
 * denied permission names are not used.
 */
package app.ui.listener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

import lib.common.core.permission.PermissionDeniedCallback;
import lib.common.core.permission.PermissionPageHelper;

public final class AutoStartPermissionListener implements PermissionDeniedCallback {
    public final AddCityActivity activity;

    public AutoStartPermissionListener(AddCityActivity addCityActivity) {
        this.activity = addCityActivity;
    }

    @Override // lib.common.core.permission.PermissionDeniedCallback
    public final void onDenied(String[] strArr) {
        AddCityActivity activity = this.activity;
        PermissionPageHelper helper = new PermissionPageHelper(activity);
        String manufacturer = PermissionPageHelper.manufacturer;
        Intent intent;
        // open the vendor's permission page, falling back to the app details page
        if (manufacturer.contains("huawei")) {
            Context context = helper.context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = PermissionPageHelper.getAppDetailSettingIntent(context);
            } else {
                intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Below API 23 this branch targets a vendor permission activity by explicit
                // component instead of the app-details page.
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            }
        } else if (manufacturer.contains("xiaomi")) {
            Context context = helper.context;
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("extra_pkgname", context.getPackageName());
        } else if (manufacturer.contains("oppo")) {
            intent = PermissionPageHelper.getAppDetailSettingIntent(helper.context);
        } else if (manufacturer.contains("vivo")) {
            Context context = helper.context;
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("packagename", context.getPackageName());
            // API 25 (N_MR1) and above use the newer package's detail activity; older releases use
            // the other package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
            } else {
                intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
            }
        } else if (manufacturer.contains("samsung")) {
            intent = PermissionPageHelper.getAppDetailSettingIntent(helper.context);
        } else if (manufacturer.contains("meizu")) {
            Context context = helper.context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                intent = PermissionPageHelper.getAppDetailSettingIntent(context);
            } else {
                // Before API 25 this branch uses a vendor action plus an explicit component,
                // passing the package under the extra key packageName.
                intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("packageName", context.getPackageName());
                intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"));
            }
        } else if (manufacturer.contains("smartisan")) {
            intent = PermissionPageHelper.getAppDetailSettingIntent(helper.context);
        } else {
            // A manufacturer matching none of the seven substrings lands here and gets the generic
            // app-details intent.
            intent = PermissionPageHelper.getAppDetailSettingIntent(helper.context);
        }
        try {
            helper.context.startActivity(intent);
        } catch (Exception e) {
            // This fallback is not guarded, so if the app-details page cannot start either, the
            // exception escapes onDenied.
            Context context = helper.context;
            context.startActivity(PermissionPageHelper.getAppDetailSettingIntent(context));
        }
    }
}
