/*
 * Handles a resolved location on the add-city screen. It converts the location to a CityBean and
 * puts that city's name in the title. It then asks the view model to add the city with the second
 * argument true and the activity's fromSplash value forwarded; a search pick passes false for both
 * instead.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.bean.CityBean;
import com.valvovio.dsgsdfgdfgh.bean.Location;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityAddCityBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

public final class LocationObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        Location location = (Location) obj;
        CityBean bean = activity.toCityBean(location);
        ((ActivityAddCityBinding) activity.binding).titleText.setText(bean.getCityName());
        ((SearchViewModel) activity.viewModel).addCity(bean, true, activity.fromSplash);
    }

    public LocationObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
