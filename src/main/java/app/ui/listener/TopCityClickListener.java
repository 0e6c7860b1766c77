package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.adapter.TopCityAdapter;

/**
 * A top-city row was clicked: hands the row's city name to the adapter's onCityChecked.
 */
public final class TopCityClickListener implements View.OnClickListener {
    public final TopCityAdapter adapter;
    public final int position;

    public TopCityClickListener(TopCityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TopCityAdapter adapter = this.adapter;
        adapter.onCityChecked.invoke(adapter.cities.get(this.position));
    }
}
