/*
 * Base for Tencent login callbacks that filters out empty responses. onComplete passes the
 * response to the subclass's onLoginSuccess only when it is non-null and a JSON object with at
 * least one key. Errors and cancellation are only logged.
 */
package app.ui.listener;

import android.util.Log;

import org.json.JSONObject;

import app.util.LogUtils;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.UiError;

public abstract class QqLoginListener extends DefaultUiListener {
    public abstract void onLoginSuccess(JSONObject jSONObject);

    @Override // com.tencent.tauth.DefaultUiListener
    public void onError(UiError error) {
        Log.e("fund", "onError: " + error.errorDetail);
    }

    @Override // com.tencent.tauth.DefaultUiListener
    public void onComplete(Object obj) {
        if (obj == null) {
            LogUtils.e("返回为空,登录失败");
            return;
        }
        // The cast expects the SDK to deliver a JSONObject; any other type throws
        // ClassCastException here.
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject.length() == 0) {
            LogUtils.e("返回为空,登录失败");
        } else {
            onLoginSuccess(jSONObject);
        }
    }

    @Override // com.tencent.tauth.DefaultUiListener
    public void onCancel() {
        LogUtils.e("取消登录");
    }
}
