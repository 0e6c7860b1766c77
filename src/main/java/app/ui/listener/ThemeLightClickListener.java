package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

/**
 * Light-theme button. It applies theme 0, the same value ThemeStateObserver reverts to on error.
 */
public final class ThemeLightClickListener implements View.OnClickListener {
    public final ThemeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeActivity activity = this.activity;
        activity.applyTheme(0);
    }

    public ThemeLightClickListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
