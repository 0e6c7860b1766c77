/*
 * Drives the theme screen's progress indicator from the theme download state. Loading shows it
 * with a downloading message and the shared Empty instance hides it. Any other state changes
 * nothing.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

import java.util.Objects;

import app.util.AppUtils;
import app.net.UiState;

public final class ThemeStateObserver implements Observer {
    public final ThemeActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ThemeActivity activity = this.activity;
        UiState state = (UiState) obj;
        // A failed download shows a toast and falls back to the default theme.
        if (state instanceof UiState.Error) {
            AppUtils.showToast(activity, "下载失败，请重试");
            activity.applyTheme(ThemeActivity.LAUNCH_FLAG_THEME_DEFAULT);
        } else if (Objects.equals(state, UiState.Empty.INSTANCE)) {
            activity.showLoading(false, null);
        } else if (state instanceof UiState.Loading) {
            activity.showLoading(true, "正在下载...");
        }
    }

    public ThemeStateObserver(ThemeActivity activity) {
        this.activity = activity;
    }
}
