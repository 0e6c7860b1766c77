package com.app.core.ui.listener;

import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.util.LogUtils;

/**
 * Listener for the QQ open-API requests (token check, user info): a JSON answer goes to
 * onComplete(JSONObject); errors are logged.
 */
public abstract class ResultListener extends DefaultUiListener {

    public abstract void onComplete(JSONObject jsonResp);

    @Override
    public void onComplete(Object response) {
        if (response instanceof JSONObject) {
            onComplete((JSONObject) response);
        } else {
            // Any other answer, null included, goes to onError with code -4 and the raw value as
            // its detail.
            onError(new UiError(-4, "返回数据格式有误", String.valueOf(response)));
        }
    }

    @Override
    public void onError(UiError uiError) {
        // Only the code and message are logged; errorDetail is not.
        LogUtils.e("onError: " + uiError.errorCode + " " + uiError.errorMessage);
    }
}
