/*
 * Each emission clears the activity's top-city list and copies in every element of the emitted
 * list in order, so an empty emission leaves it empty. topCityAdapter is then refreshed if it is
 * non-null.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;

import java.util.List;

/**
 * Replaces the top-city names with each emitted list.
 */
public final class TopCityListObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        List list = (List) obj;
        activity.getTopCities().clear();
        activity.getTopCities().addAll(list);
        // With a null adapter the list is still updated, and it shows once an adapter is set.
        RecyclerView.Adapter adapter = activity.topCityAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public TopCityListObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
