/*
 * Holds only the weather fragment and forwards every swipe-refresh callback straight to its
 * refresh method, adding no state or checks of its own.
 */
package app.ui.listener;

import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

/**
 * Pull-to-refresh on the weather page: reloads the page.
 */
public final class WeatherRefreshListener implements MySwipeRefreshLayout.OnRefreshListener {
    public final WeatherFragment fragment;

    public WeatherRefreshListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
