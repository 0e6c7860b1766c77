/*
 * Hosts the settings screen. The base activity inflates the layout, then initData sets the title
 * and places a SettingsFragment in the container; the remaining hooks are empty.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivitySettingsBinding;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;
import com.valvovio.dsgsdfgdfgh.ui.fragment.SettingsFragment;

public final class SettingsActivity extends BaseActivity {

    @Override
    public ViewBinding initBinding() {
        return ActivitySettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {}

    @Override
    public void initData() {
        setTitleText(getString(R.string.title_settings));
        // replace removes any fragment already in the container, so each call leaves one fresh
        // SettingsFragment. commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new SettingsFragment())
                .commit();
    }

    @Override
    public void onResumeHook() {}

    @Override
    public void handleIntent(Intent intent) {}
}
