/*
 * On every emission, whatever its Boolean value, shows a toast saying the setting succeeded. It
 * then re-applies through SkinManager the skin named by the stored theme, with false as
 * applySkin's second argument.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.ThemeActivity;

import app.util.AppUtils;
import app.skin.SkinManager;

public final class ThemeEventObserver implements Observer {
    public final ThemeActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ThemeActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        AppUtils.showToast(activity, "设置成功");
        SkinManager.instance.applySkin(AppUtils.getThemeName(activity), false);
    }

    public ThemeEventObserver(ThemeActivity activity) {
        this.activity = activity;
    }
}
