/*
 * Click handler that passes LAUNCH_FLAG_THEME_COLOUR to the theme screen's applyTheme. The
 * default-theme button passes LAUNCH_FLAG_THEME_DEFAULT, the value ThemeStateObserver applies
 * after a failed download.
 */
package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

/**
 * Colourful-theme button. It applies the colourful theme.
 */
public final class ThemeColourClickListener implements View.OnClickListener {
    public final ThemeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeActivity activity = this.activity;
        activity.applyTheme(ThemeActivity.LAUNCH_FLAG_THEME_COLOUR);
    }

    public ThemeColourClickListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
