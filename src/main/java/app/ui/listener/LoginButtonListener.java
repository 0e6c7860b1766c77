package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityLoginBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;

import java.io.File;

import app.core.support.TencentSdkHolder;
import common.AppUtils;
import commonlib.util.LogUtils;
import g.f.d.d_2;
import g.f.d.e_2;

/**
 * Login button handler.
 */
public final class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // Nothing proceeds until the agreement checkbox is ticked.
        if (!((ActivityLoginBinding) loginActivity.binding).agreeCheckBox.isChecked()) {
            AppUtils.showToast(loginActivity, "请先阅读并同意《隐私政策》与《用户协议》");
        } else if (!TencentSdkHolder.getTencent().g()) {
            e_2 tencent = TencentSdkHolder.getTencent();
            d_2 listener = loginActivity.loginListener;
            g.f.c.c.a.g("openSDK_LOG.Tencent", "login() with activity, scope is all");
            e_2.a("login_scope", "scope", "all");
            g.f.b.c.l_2 qqAuth = tencent.a_4;
            g.f.c.c.a.g("openSDK_LOG.QQAuth", "login()");
            g.f.c.c.a.g("openSDK_LOG.QQAuth", "-->login activity: " + loginActivity);
            int result;
            // Both paths below set result with the same call arguments. They differ only in the
            // static fields set before the call.
            login:
            {
                try {
                    // The OEM path is taken only when the APK path resolves and a non-empty
                    // channel ID is read from it.
                    String apkPath = g.f.c.d.j_2.d(loginActivity);
                    if (apkPath != null) {
                        String channelId = g.f.c.d.e_2.a(new File(apkPath));
                        if (!TextUtils.isEmpty(channelId)) {
                            g.f.c.c.a.i("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                            g.f.c.c.a.g("openSDK_LOG.QQAuth", "loginWithOEM");
                            g.f.b.e.a.e = true;
                            String channelValue = channelId.equals("") ? "null" : channelId;
                            g.f.b.e.a.c_3 = channelId.equals("") ? "null" : channelId;
                            g.f.b.e.a.b_3 = channelValue;
                            g.f.b.e.a.d = "null";
                            result = qqAuth.a_4.c(loginActivity, "all", listener, false, null, false, null);
                            break login;
                        }
                    }
                } catch (Throwable th) {
                    g.f.c.c.a.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", th);
                }
                g.f.c.c.a.c("openSDK_LOG.QQAuth", "-->login channelId is null ");
                g.f.b.e.a.e = false;
                result = qqAuth.a_4.c(loginActivity, "all", listener, false, null, false, null);
            }
            // Result codes 0, 1 and 2 are only logged. -1 gets its own toast, and any other value
            // gets a generic error toast.
            if (result != -1) {
                if (result == 0) {
                    LogUtils.i("正常登录");
                } else if (result == 1) {
                    LogUtils.i("开始登录");
                } else if (result != 2) {
                    AppUtils.showToast(loginActivity, "QQ登录出错");
                } else {
                    LogUtils.i("使用H5登陆或显示下载页面");
                }
            } else {
                AppUtils.showToast(loginActivity, "QQ登录异常");
            }
        } else {
            ((LoginViewModel) loginActivity.viewModel).loadUserInfo();
        }
    }

    public LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }
}
