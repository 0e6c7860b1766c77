package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.adapter.SearchAdapter;

/**
 * A search result row was clicked: hands the row's city to the adapter's onCityChecked.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final SearchAdapter adapter;
    /**
     * The position is fixed when the listener is created. The city is looked up at click time, so
     * the list must still hold this index.
     */
    public final int position;

    public SearchItemClickListener(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchAdapter adapter = this.adapter;
        // The invoked callback gets the city object itself, not the position.
        adapter.onCityChecked.invoke(adapter.cities.get(this.position));
    }
}
