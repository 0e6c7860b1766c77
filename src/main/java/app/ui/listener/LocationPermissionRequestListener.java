/*
 * Dialog button handler that asks for fine-location permission on the add-city screen. It builds a
 * PermissionRequest: the granted path is LocationPermissionCallback, which calls requestLocation,
 * and the denied path is AutoStartPermissionListener. If the permission is already held, or the OS
 * has no runtime permissions, the granted path runs at once. Otherwise a headless
 * PermissionFragment is found by tag or added. That fragment is given the permissions and the
 * request as its callback, then launches the system prompt.
 */
package app.ui.listener;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

import app.util.AppUtils;
import commonlib.permission.PermissionCallback;
import commonlib.permission.PermissionFragmentHolder;
import commonlib.permission.PermissionRequest;
import per.wsj.commonlib.permission.PermissionFragment;

public final class LocationPermissionRequestListener implements DialogInterface.OnClickListener {
    public final AddCityActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddCityActivity activity = this.activity;
        PermissionRequest request = new PermissionRequest(activity);
        String[] permissions = request.permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        request.grantedListener = new LocationPermissionCallback(activity);
        request.deniedListener = new AutoStartPermissionListener(activity);
        // Already held: report success directly without showing any prompt.
        if (AppUtils.hasPermissions(activity, permissions)) {
            request.onAllGranted();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            request.onAllGranted();
        } else {
            PermissionFragmentHolder holder = (PermissionFragmentHolder) request.fragmentHolder;
            PermissionFragment permissionFragment;
            // Locking the holder makes the lookup and caching of the fragment atomic, so callers
            // on other threads reuse one cached fragment.
            synchronized (holder) {
                if (holder.fragment == null) {
                    FragmentManager fragmentManager = holder.fragmentManager;
                    String tag = PermissionRequest.FRAGMENT_TAG;
                    // Reuse an attached permission fragment or add a new one
                    PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(tag);
                    if (fragment == null) {
                        fragment = new PermissionFragment();
                        // commitNow attaches the fragment synchronously, so requireContext() and
                        // its launcher can be used a few lines below.
                        fragmentManager.beginTransaction().add(fragment, tag).commitNow();
                    }
                    holder.fragment = fragment;
                }
                permissionFragment = holder.fragment;
            }
            String[] requested = request.permissions;
            permissionFragment.permissions = requested;
            permissionFragment.callback = request;
            // This check is repeated against the fragment's context. If it passes, the request is
            // told directly and no prompt is launched.
            if (AppUtils.hasPermissions(permissionFragment.requireContext(), requested)) {
                PermissionCallback callback = permissionFragment.callback;
                if (callback != null) {
                    ((PermissionRequest) callback).onAllGranted();
                }
            } else {
                // Otherwise the fragment's launcher starts the system permission request for the
                // same array.
                permissionFragment.launcher.launch(requested);
            }
        }
    }

    public LocationPermissionRequestListener(AddCityActivity activity) {
        this.activity = activity;
    }
}
