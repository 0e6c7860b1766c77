/*
 * Click listener that opens AddCityActivity from the home screen with an explicit intent; no
 * extras are passed, and the home activity stays on the back stack beneath it.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

public final class AddCityClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AddCityClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        activity.startActivity(new Intent(activity, AddCityActivity.class));
    }
}
