/*
 * Whenever the login state emits true, the login view model loads the user's info; false does
 * nothing. LoginButtonListener also loads user info this way for an already valid session.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;

public final class LoginStateObserver implements Observer {
    public final LoginActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            ((LoginViewModel) activity.viewModel).loadUserInfo();
        }
    }

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
