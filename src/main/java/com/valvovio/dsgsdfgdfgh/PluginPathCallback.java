package com.valvovio.dsgsdfgdfgh;

import com.valvovio.lib.BaseApp;

import app.util.AppUtils;
import app.skin.SkinManager;

/**
 * Keeps the skin plugin path in the app preferences.
 */
public final class PluginPathCallback implements SkinManager.SkinPathStore {
    @Override // app.skin.SkinManager.SkinPathStore
    public void saveSkinPath(String path) {
        // Written under "plugin_path"; reading goes through AppUtils.getPluginPath, so both must
        // agree on that key.
        AppUtils.putPref(BaseApp.Companion.getContext(), "plugin_path", path);
    }

    @Override // app.skin.SkinManager.SkinPathStore
    public String getSkinPath() {
        // The kept path counts only while the colourful theme (flag 1) is chosen.
        String path = AppUtils.getThemeName(BaseApp.Companion.getContext());
        return path;
    }

    @Override // app.skin.SkinManager.SkinPathStore
    public void clearSkin() {
        // Clearing the skin resets the "theme_flag" preference to 0 rather than deleting the
        // stored path.
        AppUtils.putPref(BaseApp.Companion.getContext(), "theme_flag", 0);
    }
}
