// Stand-in for the QQ sign-in SDK (com.tencent.connect.common.BaseApi; g.f.b.e.a in the first commit, its
// inner a_2 is TempRequestListener).
package com.tencent.connect.common;

import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseApi {
    public static boolean isOEM;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;

    public final QQToken token;

    public BaseApi(QQToken token) {
        this.token = token;
    }

    /** The parameters every open-API request carries. */
    public Bundle composeCGIParams() {
        Bundle bundle = new Bundle();
        bundle.putString("format", "json");
        bundle.putString("oauth_consumer_key", token.getAppId());
        bundle.putString("access_token", token.getAccessToken());
        bundle.putString("openid", token.getOpenId());
        return bundle;
    }

    /** Hands a request's answer to a UI listener. */
    public class TempRequestListener implements IRequestListener {
        private final IUiListener listener;

        public TempRequestListener(IUiListener listener) {
            this.listener = listener;
        }

        @Override
        public void onComplete(JSONObject response) {
            listener.onComplete(response);
        }

        @Override
        public void onError(Exception e) {
            listener.onError(new UiError(-4, "服务器返回数据格式有误!", String.valueOf(e)));
        }
    }
}
