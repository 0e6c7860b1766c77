// Stand-in for the QQ sign-in SDK's open-API requests (com.tencent.open.utils.HttpUtils; the first commit
// calls requestAsync through AppUtils). No QQ server is reached: the answers come from the one user a
// test's own call gave the stand-in (Tencent.setSignedInUser); without one, every token is refused.
package com.tencent.open.utils;

import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpUtils {
    private HttpUtils() {}

    /** The signed-in user set by a test: token, open id, token expiry (ms), user info JSON. */
    public static volatile String userToken;
    public static volatile String userOpenId;
    public static volatile long userExpiresAt;
    public static volatile String userInfo;

    /** Answers on a worker thread, like the SDK. */
    public static void requestAsync(QQToken token, Context context, String url, Bundle params, String method,
                                    IRequestListener listener) {
        new Thread(() -> {
            try {
                // The url and method are ignored here, so every request gets the same token check
                // and user info; the SDK sends the request to that URL.
                listener.onComplete(answer(params.getString("access_token")));
            } catch (JSONException e) {
                listener.onError(e);
            }
        }, "qq-stand-in").start();
    }

    /** get_info / get_simple_userinfo: the user's info for a valid token, else ret 100014. */
    static JSONObject answer(String accessToken) throws JSONException {
        String token = userToken;
        if (token == null || !token.equals(accessToken) || System.currentTimeMillis() >= userExpiresAt) {
            return new JSONObject().put("ret", 100014).put("msg", "token is invalid or expired");
        }
        JSONObject info = new JSONObject(userInfo == null ? "{}" : userInfo);
        return info.put("ret", 0).put("msg", "");
    }
}
