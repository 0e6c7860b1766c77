/*
 * Adds a location picked from the search results as a city. It converts the location with
 * toCityBean and calls addCity with both flags false. The title text is left unchanged, unlike the
 * located-city path.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.CityBean;
import com.valvovio.dsgsdfgdfgh.bean.Location;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

public final class SearchLocationObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        Location location = (Location) obj;
        CityBean bean = activity.toCityBean(location);
        ((SearchViewModel) activity.viewModel).addCity(bean, false, false);
    }

    public SearchLocationObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
