package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityAboutBinding;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

import app.core.common.AppUtils;
import app.ui.listener.AboutDisclaimerClickListener;
import app.ui.listener.PrivacyPolicyClickListener;
import app.ui.listener.UserAgreementClickListener;

public final class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    public static final int ZERO = 0;

    @NonNull
    @Override
    public ActivityAboutBinding createBinding() {
        return ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleIntent(final Intent intent) {
    }

    @Override
    public void setupViews() {
        binding.disclaimerItem.setOnClickListener(new AboutDisclaimerClickListener(this));
        binding.userAgreementItem.setOnClickListener(new UserAgreementClickListener(this));
        binding.privacyPolicyItem.setOnClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public void bindData() {
        // The title and app info are set here rather than in setupViews.
        setTitleText(getString(2131755035));
        // The cast assumes getAppInfo returns a String for argument 1. Any other type throws
        // ClassCastException.
        Object appInfo = AppUtils.getAppInfo(this, 1);
        binding.appInfoText.setText((String) appInfo);
    }

}
