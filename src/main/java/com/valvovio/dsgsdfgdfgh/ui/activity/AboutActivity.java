/*
 * About screen. initView links three list items to the disclaimer, user-agreement and
 * privacy-policy listeners. initData sets the title and shows the value from AppUtils.getAppInfo
 * in the version text. It reads nothing from its intent and registers no further listeners.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivityAboutBinding;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

import app.util.AppUtils;
import app.ui.listener.AboutDisclaimerClickListener;
import app.ui.listener.PrivacyPolicyClickListener;
import app.ui.listener.UserAgreementClickListener;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    public static final int ZERO = 0;

    @NonNull
    @Override
    public ActivityAboutBinding initBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void handleIntent(final Intent intent) {
    }

    @Override
    public void initView() {
        binding.firstItem.setOnClickListener(new AboutDisclaimerClickListener(this));
        binding.secondItem.setOnClickListener(new UserAgreementClickListener(this));
        binding.thirdItem.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public void initData() {
        // The title and app info are set here rather than in initView.
        setTitleText(getString(R.string.about));
        // The result is cast to String, so any other type returned for argument 1 throws
        // ClassCastException on the next line.
        Object appInfo = AppUtils.getAppInfo(this, 1);
        binding.versionText.setText((String) appInfo);
    }

}
