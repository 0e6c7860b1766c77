/*
 * Turns the SDK's checkLogin response into true or false on the LiveData that
 * LoginViewModel.checkLogin hands in. On ret 0 it restores the stored session into the SDK before
 * posting true; any other reply posts false.
 */
package com.valvovio.dsgsdfgdfgh.ui.activity.vm;

import androidx.lifecycle.MutableLiveData;

import app.core.support.AppConstants;
import app.core.support.TencentSdkHolder;
import com.app.core.ui.listener.ResultListener;

import org.json.JSONObject;

public final class LoginResultCallback extends ResultListener {
    public final MutableLiveData<Boolean> result;

    public LoginResultCallback(MutableLiveData<Boolean> data) {
        this.result = data;
    }


    @Override
    public void onComplete(JSONObject jsonResp) {
        // A reply without "ret" defaults to -1 and so counts as failure.
        if (jsonResp.optInt("ret", -1) == 0) {
            // The session is reloaded and cached before posting, so observers reacting to true
            // find it already in place.
            JSONObject jSONObject = TencentSdkHolder.getTencent().loadSession(AppConstants.appId);
            TencentSdkHolder.getTencent().initSessionCache(jSONObject);
            // postValue can be called from any thread, which matters because the reply comes from
            // an asynchronous request.
            this.result.postValue(true);
            app.util.LogUtils.i("登录成功");
            return;
        }
        this.result.postValue(false);
        String msg = "token过期，请调用登录接口拉起手Q授权登录 登录失败";
        app.util.LogUtils.i(msg);
    }
}
