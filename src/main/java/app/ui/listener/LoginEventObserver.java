/*
 * Closes the login screen once user info has been fetched. The emitted pair's first value is the
 * success flag. On success, the second value is cast to Serializable and returned under
 * "user_info" with RESULT_OK. On failure, a toast says fetching user info failed and the screen
 * stays open.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;

import java.io.Serializable;

import app.util.AppUtils;
import kotlin.Pair;

public final class LoginEventObserver implements Observer {
    public final LoginActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LoginActivity activity = this.activity;
        Pair<Boolean, ?> pair = (Pair<Boolean, ?>) obj;
        if (pair.getFirst()) {
            Intent intent = new Intent();
            intent.putExtra("login", true);
            intent.putExtra("user_info", (Serializable) pair.getSecond());
            // The caller reads "login" = true to tell this apart from a logout.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
            return;
        }
        AppUtils.showToast(activity, "获取用户信息失败");
    }

    public LoginEventObserver(LoginActivity activity) {
        this.activity = activity;
    }
}
