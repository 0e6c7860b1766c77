/*
 * Observer of the located city name on the add-city screen: it shows the name in tvLocationCity
 * and starts a city search for it through the view model.
 */
package app.ui.listener;

import android.view.View;
import androidx.lifecycle.Observer;

import app.ui.search.CitySearchCoroutine;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityAddCityBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

public final class SearchResultObserver implements Observer {
    public final AddCityActivity activity;

    public SearchResultObserver(AddCityActivity addCityActivity) {
        this.activity = addCityActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        // Each emission repeats both steps, so the same name emitted twice triggers two searches.
        String cityName = (String) obj;
        ((ActivityAddCityBinding) activity.binding).tvLocationCity.setVisibility(View.VISIBLE);
        ((ActivityAddCityBinding) activity.binding).tvLocationCity.setText(cityName);
        // launchRequest receives the CitySearchCoroutine block; the view model passed here and
        // into the block is the same instance.
        SearchViewModel viewModel = (SearchViewModel) activity.viewModel;
        // The first argument is passed as true for this search: its first result is the located
        // city.
        viewModel.launchRequest(new CitySearchCoroutine(true, cityName, viewModel));
    }
}
