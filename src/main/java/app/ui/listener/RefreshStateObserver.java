/*
 * Drives the refresh spinner of the weather page from UiState updates. Loading turns it on, and
 * Empty turns it off once the view model's pending count is zero.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.databinding.FragmentWeatherBinding;
import com.valvovio.dsgsdfgdfgh.ui.fragment.WeatherFragment;
import com.valvovio.dsgsdfgdfgh.ui.fragment.vm.WeatherViewModel;

import app.net.UiState;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshStateObserver implements Observer {
    public final WeatherFragment fragment;

    public RefreshStateObserver(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WeatherFragment fragment = this.fragment;
        UiState uiState = (UiState) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean stopRefreshing = false;
        // Error and any other state leave the spinner as it is. For example, with two requests
        // out, an Empty arriving while pending is 1 keeps it spinning.
        if (uiState instanceof UiState.Loading) {
            ((FragmentWeatherBinding) fragment.binding).hourlyRefreshLayout.setRefreshing(true);
        } else if (!(uiState instanceof UiState.Error) && (uiState instanceof UiState.Empty)
                && ((WeatherViewModel) fragment.viewModel).pending.get() == 0) {
            // only stop once no request is pending any more
            stopRefreshing = true;
        }
        if (stopRefreshing) {
            ((FragmentWeatherBinding) fragment.binding).hourlyRefreshLayout.setRefreshing(false);
        }
    }
}
