package com.valvovio.dsgsdfgdfgh.ui.activity;

import android.content.Intent;
import android.view.ViewPropertyAnimator;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;

import app.core.support.PrefsStore;
import app.ui.base.PrivacyPolicyCallback;
import app.ui.listener.SplashStartupJob;
import app.util.AppUtils;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.databinding.ActivitySplashBinding;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

public final class SplashActivity extends BaseActivity {

    public ViewPropertyAnimator logoAnimator;

    @Override
    public ViewBinding initBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {}

    /**
     * The app starts only once the user has accepted the privacy policy; until then the setup is
     * held back and PrivacyPolicyCallback runs it on consent.
     */
    @Override
    public void init() {
        if (PrefsStore.InstanceHolder.INSTANCE.prefs.getBoolean("PrivacyPolicy", false)) {
            super.init();
            return;
        }
        ConfirmPopupView popup = new ConfirmPopupView(this, 0);
        popup.setTitleContent(getString(R.string.privacy_policy_title), getString(R.string.privacy_policy_content), null);
        popup.setCancelText("不同意");
        popup.setConfirmText("同意");
        popup.setListener(new PrivacyPolicyCallback(this), this::finish);
        popup.show();
    }

    @Override
    public void initData() {
        getSupportActionBar().hide();
        setupWindow();

        // The logo moves up 80px and grows by 20% over 1.2 s. The startup job runs at the same
        // time, not after the animation.
        logoAnimator = ((ActivitySplashBinding) binding).ivLogo.animate();
        logoAnimator.setDuration(1200L);
        logoAnimator.translationYBy(-80f);
        logoAnimator.scaleXBy(0.2f);
        logoAnimator.scaleYBy(0.2f);

        // The job is bound to the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashStartupJob(this));
    }

    @Override
    public void onResumeHook() {}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the animator from touching the view after destroy. logoAnimator is null
        // when the policy was declined, since initData never ran.
        if (logoAnimator != null) {
            logoAnimator.cancel();
        }
    }

    @Override
    public void handleIntent(Intent intent) {}
}
