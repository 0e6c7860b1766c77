package app.ui.listener;

import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

/**
 * Dark-theme button. It applies theme 1.
 */
public final class ThemeDarkClickListener implements View.OnClickListener {
    public final ThemeActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThemeActivity activity = this.activity;
        activity.applyTheme(1);
    }

    public ThemeDarkClickListener(ThemeActivity activity) {
        this.activity = activity;
    }
}
