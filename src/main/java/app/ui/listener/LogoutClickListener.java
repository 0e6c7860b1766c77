package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.UserInfoActivity;

import app.core.support.TencentSdkHolder;
import common.AppUtils;

/**
 * Logout: clears stored account data and returns to the caller.
 */
public final class LogoutClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserInfoActivity activity = this.activity;
        TencentSdkHolder.getTencent().i();
        // Avatar, name and token are overwritten with empty strings, not removed.
        AppUtils.putString(activity, "account_avatar", "");
        AppUtils.putString(activity, "account_name", "");
        AppUtils.putString(activity, "token", "");
        Intent intent = new Intent();
        // RESULT_OK with "login" = false, the counterpart of the true sent on login.
        intent.putExtra("login", false);
        activity.setResult(-1, intent);
        activity.finish();
    }

    public LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
}
