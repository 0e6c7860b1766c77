package commonlib.permission;

import androidx.fragment.app.FragmentActivity;

import lib.common.core.permission.PermissionDeniedCallback;

/**
 * One permission request of an activity: the permissions asked for and what runs when they are
 * all granted or some are denied.
 */
public final class PermissionRequest implements PermissionCallback {
    public static final String FRAGMENT_TAG = "permission_fragment";

    /**
     * Starts empty rather than null; onAllGranted hands this same array to the listener.
     */
    public String[] permissions = new String[0];
    public OnGrantedListener grantedListener;
    public PermissionDeniedCallback deniedListener;
    public final PermissionFragmentHolder fragmentHolder;

    public PermissionRequest(FragmentActivity activity) {
        // Only the activity's fragment manager is kept, not the activity itself.
        this.fragmentHolder = new PermissionFragmentHolder(activity.getSupportFragmentManager());
    }

    @Override
    public void onAllGranted() {
        // Either listener may be unset; the outcome without a listener does nothing.
        if (grantedListener != null) {
            grantedListener.onGranted(permissions);
        }
    }

    @Override
    public void onDenied(String[] denied) {
        if (deniedListener != null) {
            deniedListener.onDenied(denied);
        }
    }
}
