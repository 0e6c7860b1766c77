package commonlib.permission;

import androidx.fragment.app.FragmentManager;

import per.wsj.commonlib.permission.PermissionFragment;

/**
 * Keeps the headless fragment that asks for permissions, added once to the activity's fragment
 * manager.
 */
public final class PermissionFragmentHolder {
    public final FragmentManager fragmentManager;
    /**
     * Starts null and this class never sets it, so check it before use.
     */
    public PermissionFragment fragment;

    public PermissionFragmentHolder(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
