/*
 * Maps the feedback request's UiState onto the feedback screen. Loading shows the progress
 * indicator with no message, Error shows the error's message as a toast, and Empty hides the
 * indicator. Any other state is ignored.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.FeedBackActivity;

import app.util.AppUtils;
import app.net.UiState;

public final class FeedBackStateObserver implements Observer {
    public final FeedBackActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        FeedBackActivity activity = this.activity;
        UiState state = (UiState) obj;
        if (state instanceof UiState.Loading) {
            activity.showLoading(true, null);
        } else if (state instanceof UiState.Error) {
            AppUtils.showToast(activity, ((UiState.Error) state).message);
        } else if (state instanceof UiState.Empty) {
            activity.showLoading(false, null);
        }
    }

    public FeedBackStateObserver(FeedBackActivity activity) {
        this.activity = activity;
    }
}
