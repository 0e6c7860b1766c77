package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

/**
 * Order matters: the input is cleared first, then the search runs.
 */
public final class AddCityClickListener2 implements View.OnClickListener {
    public final AddCityActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCityActivity activity = this.activity;
        activity.clearSearchInput();
        activity.searchCities();
    }

    public AddCityClickListener2(AddCityActivity activity) {
        this.activity = activity;
    }
}
