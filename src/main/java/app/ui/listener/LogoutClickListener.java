/*
 * Logs out from the user-info screen. It ends the Tencent SDK session and overwrites the stored
 * avatar, name and token preferences with empty strings. It then finishes with RESULT_OK and
 * "login" = false, so the caller can tell this apart from the login result.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.ui.activity.UserInfoActivity;

import app.core.support.TencentSdkHolder;
import app.util.AppUtils;

public final class LogoutClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UserInfoActivity activity = this.activity;
        TencentSdkHolder.getTencent().logout();
        AppUtils.putPref(activity, "account_avatar", "");
        AppUtils.putPref(activity, "account_name", "");
        AppUtils.putPref(activity, "token", "");
        Intent intent = new Intent();
        intent.putExtra("login", false);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public LogoutClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }
}
