package commonlib.permission;

/**
 * Called once every requested permission is held.
 */
public interface OnGrantedListener {
    /**
     * Receives the request's whole permissions array as it was asked for, not a filtered list.
     */
    void onGranted(String[] permissions);
}
