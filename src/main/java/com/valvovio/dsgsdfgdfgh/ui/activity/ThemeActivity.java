/*
 * Lets the user pick between the default theme and a colourful skin, with the choice stored under
 * the preference "theme_flag". The stored flag decides which option shows the selected background.
 * Choosing the colourful theme applies the skin plugin when its file already exists at the plugin
 * path; otherwise it starts a view-model download of the plugin into the cache directory. initView
 * hands this activity to the click listeners and to the observers of two view-model values.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import app.skin.SkinManager;
import app.ui.listener.ThemeColourClickListener;
import app.ui.listener.ThemeEventObserver;
import app.ui.listener.ThemeDefaultClickListener;
import app.ui.listener.ThemeStateObserver;
import app.ui.search.DownloadPluginTask;
import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityThemeBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.ThemeViewModel;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseVmActivity;

import java.io.File;

public final class ThemeActivity extends BaseVmActivity<ActivityThemeBinding, ThemeViewModel> {

    /**
     * Values stored under "theme_flag". updateThemeBackground treats any value other than
     * LAUNCH_FLAG_THEME_COLOUR as the default.
     */
    public static final int LAUNCH_FLAG_THEME_DEFAULT = 0;

    public static final int LAUNCH_FLAG_THEME_COLOUR = 1;

    /**
     * Current selection, loaded in initData and kept equal to the stored preference by applyTheme.
     */
    public int themeFlag;

    @Override
    public ActivityThemeBinding initBinding() {
        return ActivityThemeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        getSupportActionBar().setTitle("主题设置");
        // The cast assumes getPref returns an Integer when given an int default.
        themeFlag = (int) AppUtils.getPref(this, "theme_flag", LAUNCH_FLAG_THEME_DEFAULT);
        updateThemeBackground(themeFlag);
    }

    @Override
    public void initView() {
        ((ActivityThemeBinding) binding).llColorful.setOnClickListener(new ThemeColourClickListener(this));
        ((ActivityThemeBinding) binding).llDefault.setOnClickListener(new ThemeDefaultClickListener(this));
        ((ThemeViewModel) viewModel).uiState.observe(this, new ThemeStateObserver(this));
        ((ThemeViewModel) viewModel).themeEnabled.observe(this, new ThemeEventObserver(this));
    }

    @Override
    public void onResumeHook() {}

    public final void applyTheme(int flag) {
        // Reselecting the current theme returns without touching the background, the preference or
        // the skin.
        if (themeFlag == flag) return;

        themeFlag = flag;
        updateThemeBackground(flag);
        // Saved before the skin is applied or downloaded, so the stored choice is already the new
        // flag while a download is still pending.
        AppUtils.putPref(this, "theme_flag", flag);
        if (flag == LAUNCH_FLAG_THEME_COLOUR) {
            String path = AppUtils.getPluginPath(this);
            boolean isEmpty = path.length() == 0;
            // An empty path and a path whose file is missing both lead to the download branch.
            if (!isEmpty && new File(path).exists()) {
                SkinManager.instance.applySkin(path, false);
                return;
            } else {
                // Download the skin plugin into <app cache>/plugin
                String pluginUrl = "https://cdn.example/plugin/plugin-colorful.apk";
                ThemeViewModel themeViewModel = (ThemeViewModel) viewModel;
                String separator = File.separator;
                // Splits on File.separator, which is "/" on Android, so the last segment is the
                // file name, for example plugin-colorful.apk.
                String[] segments = pluginUrl.split(separator);
                String fileName = segments[segments.length - 1];
                File cacheDir = themeViewModel.application.getCacheDir();
                String pluginDirPath = cacheDir.getAbsolutePath() + separator + "plugin";
                File pluginDir = new File(pluginDirPath);
                if (!pluginDir.exists()) {
                    pluginDir.mkdirs();
                }
                File pluginFile = new File(pluginDir, fileName);
                // Only starts the download through the view model; nothing in this method applies
                // the skin once the download ends.
                themeViewModel.launchRequest(new DownloadPluginTask(pluginUrl, pluginFile, themeViewModel, null));
            }
        } else {
            SkinManager.instance.applySkin("", false);
        }
    }

    /**
     * The chosen option gets background_theme_select and the other one background_theme_default,
     * so exactly one of the two appears selected.
     */
    public final void updateThemeBackground(int themeFlag) {
        if (themeFlag == LAUNCH_FLAG_THEME_COLOUR) {
            ((ActivityThemeBinding) binding).llColorful.setBackground(getResources().getDrawable(R.drawable.background_theme_select));
            ((ActivityThemeBinding) binding).llDefault.setBackground(getResources().getDrawable(R.drawable.background_theme_default));
        } else {
            ((ActivityThemeBinding) binding).llColorful.setBackground(getResources().getDrawable(R.drawable.background_theme_default));
            ((ActivityThemeBinding) binding).llDefault.setBackground(getResources().getDrawable(R.drawable.background_theme_select));
        }
    }

    @Override
    public void handleIntent(Intent intent) {}
}
