/*
 * Reflects the add-city request state on the add-city screen. Loading shows the progress indicator
 * with the state's own message. Error shows that message as a toast. Empty hides the indicator,
 * but only while the search view model's result count is zero. Any other state is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.AddCityActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.SearchViewModel;

import app.util.AppUtils;
import app.net.UiState;

public final class AddCityResultObserver implements Observer {
    public final AddCityActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AddCityActivity activity = this.activity;
        UiState state = (UiState) obj;
        if (state instanceof UiState.Loading) {
            activity.showLoading(true, ((UiState.Loading) state).message);
        } else if (state instanceof UiState.Error) {
            AppUtils.showToast(activity, ((UiState.Error) state).message);
        } else if (state instanceof UiState.Empty) {
            boolean noResults = true;
            // A non-zero count skips the hide; for example, a resultCount of 3 leaves the
            // indicator showing.
            if (((SearchViewModel) activity.viewModel).resultCount.get() != 0) {
                noResults = false;
            }
            if (noResults) {
                activity.showLoading(false, null);
            }
        }
    }

    public AddCityResultObserver(AddCityActivity activity) {
        this.activity = activity;
    }
}
