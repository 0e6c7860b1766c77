package permissionpage.core.model;

import android.content.Context;
import android.content.Intent;

/**
 * One device maker's permission settings page.
 */
public abstract class AbsPermission {
    /**
     * Builds the intent without starting it; the context supplies the package.
     */
    public abstract Intent getSettingIntent(Context context);
}
