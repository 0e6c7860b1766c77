/*
 * Checks whether the stored QQ sign-in still works and fetches the user's profile through the SDK
 * in TencentSdkHolder. checkLogin restores the saved session when no token is in memory, then
 * sends an asynchronous checkLogin request. LoginResultCallback posts its outcome on a new
 * LiveData that checkLogin returns. loadUserInfo fetches the profile for a valid session, saves
 * nickname, avatar URL and token to preferences and posts a (success, bean) pair to loginResult.
 * UserInfoActivity later reads the saved avatar preference.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.valvovio.dsgsdfgdfgh.bean.UserInfoBean;
import com.valvovio.dsgsdfgdfgh.ui.base.BaseViewModel;

import app.core.support.AppConstants;
import app.core.support.TencentSdkHolder;
import com.app.core.ui.listener.ResultListener;
import app.util.AppUtils;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.AuthAgent;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.HttpUtils;
import com.valvovio.lib.BaseApp;
import com.google.gson.Gson;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import kotlin.Pair;

import org.json.JSONObject;

/*
 * 登录
 */
public final class LoginViewModel extends BaseViewModel {
    public final Application application;
    /**
     * First is the success flag; second is the parsed profile, or null on failure.
     */
    public final MutableLiveData<Pair<Boolean, UserInfoBean>> loginResult;

    public LoginViewModel(Application app) {
        super(app);
        this.application = app;
        this.loginResult = new MutableLiveData<>();
    }

    /**
     * 检测TOKEN是否有效
     */
    public final MutableLiveData<Boolean> checkLogin() {
        // A new LiveData for each call, so each caller observes only its own check.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>();
        String accessToken = TencentSdkHolder.getTencent().qqAuth.token.getAccessToken();
        SLog.i("openSDK_LOG.Tencent", "getAccessToken() accessToken = " + (accessToken == null ? null : "***"));
        Tencent.logApi("getAccessToken");
        boolean tokenMissing;
        // Both null and empty count as no token.
        if (accessToken == null || accessToken.length() == 0) {
            tokenMissing = true;
        } else {
            tokenMissing = false;
        }
        if (tokenMissing) {
            // no token in memory: load the stored session
            TencentSdkHolder.getTencent().initSessionCache(TencentSdkHolder.getTencent().loadSession(AppConstants.appId));
        }
        Tencent tencent = TencentSdkHolder.getTencent();
        LoginResultCallback callback = new LoginResultCallback(mutableLiveData);
        // validate the session by requesting the user info endpoint
        SLog.i("openSDK_LOG.Tencent", "checkLogin()");
        Tencent.logApi("checkLogin");
        AuthAgent agent = tencent.qqAuth.authAgent;
        // Common request parameters come from the auth agent; reqType marks this request as a
        // login check.
        Bundle bundle = agent.composeCGIParams();
        bundle.putString("reqType", "checkLogin");
        // CheckLoginListener reports into the callback, and the outer listener wraps it for the
        // request.
        BaseApi.TempRequestListener listener = agent.new TempRequestListener(agent.new CheckLoginListener(callback));
        // The request is asynchronous, so the returned LiveData holds no value until the reply
        // arrives.
        HttpUtils.requestAsync(agent.token, BaseApp.Companion.getContext(), "https://openmobile.qq.com/v3/user/get_info", bundle, "GET", listener);
        return mutableLiveData;
    }

    /**
     * 获取用户信息
     */
    public final void loadUserInfo() {
        // With no valid session nothing is posted, so loginResult observers get no value at all.
        if (TencentSdkHolder.getTencent().isSessionValid()) {
            UserInfo userInfo = new UserInfo(TencentSdkHolder.getTencent().getQQToken());
            userInfo.getUserInfo(new ResultListener() {
                @Override
                public void onError(UiError uiError) {
                    // An SDK error is reported as failure with no profile.
                    super.onError(uiError);
                    loginResult.postValue(new Pair<>(false, null));
                }

                @Override
                public void onComplete(JSONObject jSONObject) {
                    // A reply containing "nickname" counts as a profile; anything else posts
                    // failure.
                    if (jSONObject.has("nickname")) {
                        UserInfoBean userInfoBean = (UserInfoBean)new Gson().fromJson(jSONObject.toString(), UserInfoBean.class);
                        // Token and open id are taken from the SDK's current token, not from the
                        // JSON reply.
                        userInfoBean.setToken(TencentSdkHolder.getTencent().getQQToken().getAccessToken());
                        userInfoBean.setOpen_id(TencentSdkHolder.getTencent().getQQToken().getOpenId());

                        AppUtils.putPref(application, "account_name", userInfoBean.getNickname());
                        // UserInfoActivity reads this key to load the avatar.
                        AppUtils.putPref(application, "account_avatar", userInfoBean.getFigureurl_qq());
                        AppUtils.putPref(application, "token", userInfoBean.getToken());
                        loginResult.postValue(new Pair<>(true, userInfoBean));

                    } else {
                        loginResult.postValue(new Pair<>(false, null));
                        app.util.LogUtils.i("获取用户信息失败");
                    }
                }
            });
        }
    }
}
