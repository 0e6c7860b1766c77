/*
 * Confirm handler for the privacy-policy popup: on confirm it stores a "PrivacyPolicy" flag of
 * true and then runs the bound activity's setup steps.
 */
package app.ui.base;

import com.valvovio.dsgsdfgdfgh.ui.base.BaseActivity;

import app.core.support.PrefsStore;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class PrivacyPolicyCallback implements OnConfirmListener {
    public final BaseActivity activity;

    public PrivacyPolicyCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        BaseActivity activity = this.activity;
        // remember the accepted policy, then run the setup that was held back
        PrefsStore prefs = PrefsStore.InstanceHolder.INSTANCE;
        prefs.editor.putBoolean("PrivacyPolicy", true);
        prefs.editor.apply();
        // The intent is handled first, then views, data and listeners are initialised, in that
        // order.
        activity.handleIntent(activity.getIntent());
        activity.initView();
        activity.initData();
        activity.initListener();
    }
}
