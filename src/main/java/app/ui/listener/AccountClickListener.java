/*
 * Click handler on the home screen that opens either the login screen or the user info screen,
 * depending on whether a stored account exists. Both are started through the home activity's
 * accountLauncher, so that activity receives the result of either screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.UserInfoActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public AccountClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        HomeActivity activity = this.activity;
        String account = AppUtils.getAccount(activity);
        // no stored account: ask the user to log in first
        if (account.length() == 0) {
            activity.accountLauncher.launch(new Intent(activity, LoginActivity.class));
        } else {
            activity.accountLauncher.launch(new Intent(activity, UserInfoActivity.class));
        }
    }
}
