/*
 * Click handler for the clear control on the add-city screen: it clears the search input and then
 * runs the city search again with the cleared input.
 */
package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final AddCityActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddCityActivity activity = this.activity;
        activity.clearSearchInput();
        activity.searchCities();
    }

    public ClearSearchClickListener(AddCityActivity activity) {
        this.activity = activity;
    }
}
