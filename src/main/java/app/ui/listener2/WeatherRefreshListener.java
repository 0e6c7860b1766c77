package app.ui.listener2;

import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.lib.view.swiperefresh.MySwipeRefreshLayout;

/**
 * Holds the weather fragment for pull-to-refresh. No refresh behaviour is defined in this class.
 */
public final class WeatherRefreshListener implements MySwipeRefreshLayout.OnRefreshListener {
    public final WeatherFragment fragment;

    public WeatherRefreshListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }
}
