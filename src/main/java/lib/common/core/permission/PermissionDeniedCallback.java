package lib.common.core.permission;

/**
 * Called with the permissions the user refused.
 */
public interface PermissionDeniedCallback {
    /**
     * Matches PermissionCallback.onDenied, so a request forwards the array unchanged.
     */
    void onDenied(String[] denied);
}
