package app.ui.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

/**
 * On true, closes the add-city screen. False is ignored.
 */
public final class AddCityFinishObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            // When opened by the splash, HomeActivity is started before finishing so the user lands
            // there; from home, finishing returns to it.
            if (activity.fromSplash) {
                activity.startActivity(new Intent(activity, HomeActivity.class));
            }
            activity.finish();
        }
    }

    public AddCityFinishObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
