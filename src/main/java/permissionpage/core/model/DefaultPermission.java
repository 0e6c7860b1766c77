/*
 * Fallback page for makers with no page of their own, which the registry files under "Default":
 * the system's details screen for this app.
 */
package permissionpage.core.model;

import android.content.Context;
import android.content.Intent;

import lib.common.core.permission.PermissionPageHelper;

/**
 * Any device: the system's app details page.
 */
public class DefaultPermission extends AbsPermission {
    @Override
    public Intent getSettingIntent(Context context) {
        return PermissionPageHelper.getAppDetailSettingIntent(context);
    }
}
