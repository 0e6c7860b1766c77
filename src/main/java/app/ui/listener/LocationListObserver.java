/*
 * Each emitted list of Location objects first makes the result list view visible. It then replaces
 * the activity's search results with one CityBean per location, converted by toCityBean in the
 * same order. Finally it refreshes the search adapter if one is set. An empty list still leaves
 * the result view visible, with no rows.
 */
package app.ui.listener;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.bean.Location;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityAddCityBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

import java.util.Iterator;
import java.util.List;

/**
 * Refills the search results from the emitted locations.
 */
public final class LocationListObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        List list = (List) obj;
        ((ActivityAddCityBinding) activity.binding).searchResultList.setVisibility(View.VISIBLE);
        // Clearing before refilling keeps results from an earlier search from mixing with the new
        // ones.
        activity.getSearchResults().clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            activity.getSearchResults().add(activity.toCityBean((Location) it.next()));
        }
        RecyclerView.Adapter adapter = activity.searchAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public LocationListObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
