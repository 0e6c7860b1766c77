// Stand-in for the QQ sign-in SDK (com.tencent.connect.auth.AuthAgent; g.f.b.c.b in the first commit, its
// inner a is CheckLoginListener). There is no QQ here: login answers as a user who cancelled, unless a
// test's own call gave the stand-in a signed-in user (Tencent.setSignedInUser).
package com.tencent.connect.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.tencent.connect.common.BaseApi;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthAgent extends BaseApi {

    public AuthAgent(QQToken token) {
        super(token);
    }

    /** Starts a sign-in; the answer reaches the listener on the main thread. Returns 1 (started). */
    public int doLogin(Activity activity, String scope, IUiListener listener, boolean qrcode, Fragment fragment,
                       boolean forceQrcode, String extra) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String userToken = HttpUtils.userToken;
            if (userToken == null) {
                listener.onCancel();
                return;
            }
            try {
                long expiresIn = Math.max(0L, (HttpUtils.userExpiresAt - System.currentTimeMillis()) / 1000L);
                JSONObject response = new JSONObject().put("ret", 0).put("openid", HttpUtils.userOpenId)
                        .put("access_token", userToken).put("expires_in", String.valueOf(expiresIn));
                QQToken.saveSession(response);
                listener.onComplete(response);
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "json error", e.toString()));
            }
        });
        return 1;
    }

    /** Reduces a get_info answer to its ret and msg. */
    public class CheckLoginListener implements IUiListener {
        private final IUiListener listener;

        public CheckLoginListener(IUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(Object response) {
            JSONObject json = (JSONObject) response;
            try {
                int ret = json.getInt("ret");
                listener.onComplete(new JSONObject().put("ret", ret).put("msg", ret == 0 ? "success" : json.optString("msg")));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "服务器返回数据格式有误!", json.toString()));
            }
        }

        @Override
        public void onError(UiError error) {
            listener.onError(error);
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }
    }
}
