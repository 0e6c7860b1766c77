package app.ui.listener;

import android.util.Log;

import org.json.JSONObject;

import commonlib.util.LogUtils;
import g.f.d.b;
import g.f.d.f_2;

/**
 * Subclasses receive only non-empty JSON responses through onLoginSuccess.
 */
public abstract class QqLoginListener extends b {
    public abstract void onLoginSuccess(JSONObject jSONObject);

    @Override // g.f.d.b
    public void a(f_2 error) {
        Log.e("fund", "onError: " + error.c);
    }

    @Override // g.f.d.b
    public void b(Object obj) {
        // A null result and an empty JSONObject are both logged as failures. onLoginSuccess is
        // skipped for both.
        if (obj == null) {
            LogUtils.e("返回为空,登录失败");
            return;
        }
        // A non-null result of any other type throws here.
        JSONObject jSONObject = (JSONObject) obj;
        if (jSONObject.length() == 0) {
            LogUtils.e("返回为空,登录失败");
        } else {
            onLoginSuccess(jSONObject);
        }
    }

    @Override // g.f.d.b
    public void onCancel() {
        LogUtils.e("取消登录");
    }
}
