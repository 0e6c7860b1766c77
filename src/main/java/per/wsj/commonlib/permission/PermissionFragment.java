/*
 * Asks the system for several runtime permissions at once and reduces the answer to one callback:
 * onAllGranted when every requested permission came back true, otherwise onDenied with the rest.
 * The answer is checked against the permissions field, not the map's keys, so with the default
 * empty array any answer counts as all granted.
 */
package per.wsj.commonlib.permission;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import commonlib.permission.PermissionCallback;

/**
 * Headless fragment that asks the system for runtime permissions and reports the result to its
 * callback: all granted, or the denied ones.
 */
public final class PermissionFragment extends Fragment {
    public String[] permissions = new String[0];
    public PermissionCallback callback;

    /**
     * Registered while the fragment is constructed, because AndroidX requires
     * registerForActivityResult to run before the fragment is created.
     */
    public final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback<Map<String, Boolean>>() {
                @Override
                public void onActivityResult(Map<String, Boolean> result) {
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        // A permission missing from the map counts as denied, as does one mapped
                        // to false. For example, if A is true and B is absent, denied is [B].
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied.add(permission);
                        }
                    }
                    // Without a callback, the result is dropped once the list is built.
                    if (callback == null) {
                        return;
                    }
                    if (denied.isEmpty()) {
                        callback.onAllGranted();
                    } else {
                        callback.onDenied(denied.toArray(new String[0]));
                    }
                }
            });
}
