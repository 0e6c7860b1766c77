/*
 * Granted-permission callback for the add-city location request. It asks the activity to request
 * the device location and does not read the granted permission array.
 */
package app.ui.listener;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

import commonlib.permission.OnGrantedListener;

public final class LocationPermissionCallback implements OnGrantedListener {
    public final AddCityActivity activity;

    @Override // commonlib.permission.OnGrantedListener
    public final void onGranted(String[] permissions) {
        AddCityActivity activity = this.activity;
        activity.requestLocation();
    }

    public LocationPermissionCallback(AddCityActivity activity) {
        this.activity = activity;
    }
}
