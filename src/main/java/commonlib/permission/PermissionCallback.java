package commonlib.permission;

/**
 * Result of a runtime permission request.
 */
public interface PermissionCallback {
    void onAllGranted();

    /**
     * Gets a non-empty array, in the order the permissions were requested.
     */
    void onDenied(String[] denied);
}
