/*
 * Login button handler for the login screen. Nothing proceeds until the agreement checkbox is
 * ticked. With a valid Tencent SDK session, it loads the user info straight away. Without one, it
 * starts a Tencent login with scope "all" through the SDK's auth agent. The integer that doLogin
 * returns then becomes either a log line or an error toast.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.valvovio.dsgsdfgdfgh.databinding.ActivityLoginBinding;
import com.valvovio.dsgsdfgdfgh.ui.activity.LoginActivity;
import com.valvovio.dsgsdfgdfgh.ui.activity.vm.LoginViewModel;

import java.io.File;

import app.core.support.TencentSdkHolder;
import app.util.AppUtils;
import app.util.LogUtils;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.ApkExternalInfoTool;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public final class LoginButtonListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // An unticked box stops here; a toast asking the user to read and accept the privacy
        // policy and user agreement is the only effect.
        if (!((ActivityLoginBinding) loginActivity.binding).agreeCheckBox.isChecked()) {
            AppUtils.showToast(loginActivity, "请先阅读并同意《隐私政策》与《用户协议》");
        } else if (!TencentSdkHolder.getTencent().isSessionValid()) {
            Tencent tencent = TencentSdkHolder.getTencent();
            IUiListener listener = loginActivity.loginListener;
            SLog.i("openSDK_LOG.Tencent", "login() with activity, scope is all");
            Tencent.logApi("login_scope", "scope", "all");
            QQAuth qqAuth = tencent.qqAuth;
            SLog.i("openSDK_LOG.QQAuth", "login()");
            SLog.i("openSDK_LOG.QQAuth", "-->login activity: " + loginActivity);
            int result;
            // The labelled block has two exits that both assign result. A found channel id breaks
            // out early. Falling through runs the plain login below; this happens when there is no
            // APK path, an empty id or any Throwable.
            login:
            {
                try {
                    // The channel id is read from the installed APK file. A non-empty id switches
                    // the SDK's static BaseApi fields into OEM mode before login.
                    String apkPath = SystemUtils.getApkPath(loginActivity);
                    if (apkPath != null) {
                        String channelId = ApkExternalInfoTool.readChannelId(new File(apkPath));
                        if (!TextUtils.isEmpty(channelId)) {
                            SLog.v("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                            SLog.i("openSDK_LOG.QQAuth", "loginWithOEM");
                            BaseApi.isOEM = true;
                            // channelId is non-empty here, so the install and register channels
                            // both get channelId; businessId is set to the literal string "null".
                            String channelValue = channelId.equals("") ? "null" : channelId;
                            BaseApi.installChannel = channelId.equals("") ? "null" : channelId;
                            BaseApi.registerChannel = channelValue;
                            BaseApi.businessId = "null";
                            result = qqAuth.authAgent.doLogin(loginActivity, "all", listener, false, null, false, null);
                            break login;
                        }
                    }
                } catch (Throwable th) {
                    // A failure while reading the channel id is logged and swallowed, and control
                    // moves on to the plain login.
                    SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", th);
                }
                SLog.d("openSDK_LOG.QQAuth", "-->login channelId is null ");
                // The static isOEM flag is reset, so an OEM value left by an earlier login does
                // not carry into this one.
                BaseApi.isOEM = false;
                result = qqAuth.authAgent.doLogin(loginActivity, "all", listener, false, null, false, null);
            }
            // -1 gives a login exception toast. 0 and 1 only log normal login and login started. 2
            // logs that the H5 login or a download page is used. Any other value shows a login
            // error toast.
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
