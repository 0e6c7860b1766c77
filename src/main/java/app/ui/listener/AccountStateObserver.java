/*
 * Observer of a login-state LiveData on the home screen: when it reports false and an account is
 * still stored, it signs out of the SDK behind TencentSdkHolder and blanks the avatar, name and
 * token preferences.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import app.core.support.TencentSdkHolder;
import app.util.AppUtils;

import com.valvovio.dsgsdfgdfgh.ui.activity.HomeActivity;

public final class AccountStateObserver implements Observer {
    public final HomeActivity activity;

    public AccountStateObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeActivity activity = this.activity;
        // Unboxing the value means a null emission throws NullPointerException; true emissions do
        // nothing.
        Boolean loggedIn = (Boolean) obj;
        if (!loggedIn) {
            String account = AppUtils.getAccount(activity);
            // clear the stored account when the login is no longer valid
            if (account.length() > 0) {
                TencentSdkHolder.getTencent().logout();
                AppUtils.putPref(activity, "account_avatar", "");
                AppUtils.putPref(activity, "account_name", "");
                AppUtils.putPref(activity, "token", "");
            }
        }
    }
}
