package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

/**
 * Default-theme button. It applies the default theme, the one ThemeStateObserver reverts to on error.
 */
public final class ThemeDefaultClickListener implements View.OnClickListener {
    /**
     * Strong reference, so the activity stays reachable for as long as the view keeps this
     * listener.
     */
    public final ThemeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeActivity activity = this.activity;
        activity.applyTheme(ThemeActivity.LAUNCH_FLAG_THEME_DEFAULT);
    }

    public ThemeDefaultClickListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
