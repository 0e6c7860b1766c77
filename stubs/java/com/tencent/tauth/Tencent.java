// Stand-in for the QQ sign-in SDK's entry point (com.tencent.tauth.Tencent, not served by the registries
// reached here; g.f.d.e_2 in the first commit). It signs nobody in: login answers as a user who cancelled,
// and the token checks fail, unless a test's own call gives it a signed-in user (setSignedInUser).
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.auth.QQToken;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.HttpUtils;

import org.json.JSONObject;

import java.util.Arrays;

public class Tencent {
    public static boolean isPermissionGranted;

    public final QQAuth qqAuth;

    private Tencent(String appId) {
        this.qqAuth = new QQAuth(appId);
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        // A new instance is built on every call here; the SDK hands back its one cached instance
        // when the app id is the same.
        return new Tencent(appId);
    }

    /** Gives the stand-in one signed-in QQ user (for tests); a null token takes it away again. */
    public static void setSignedInUser(String token, String openId, long expiresInSeconds, String userInfoJson) {
        HttpUtils.userOpenId = openId;
        HttpUtils.userExpiresAt = System.currentTimeMillis() + expiresInSeconds * 1000L;
        HttpUtils.userInfo = userInfoJson;
        HttpUtils.userToken = token;
    }

    /** Logs an API call and its arguments. */
    public static void logApi(String api, Object... args) {
        SLog.i("openSDK_LOG.Tencent", api + " " + Arrays.toString(args));
    }

    public void setAccessToken(String token, String expiresInSeconds) {
        qqAuth.token.setAccessToken(token, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        qqAuth.token.setOpenId(openId);
    }

    public boolean isSessionValid() {
        return qqAuth.token.isSessionValid();
    }

    public QQToken getQQToken() {
        return qqAuth.token;
    }

    public JSONObject loadSession(String appId) {
        return QQToken.loadSession(appId);
    }

    /** Takes over a saved session (access_token, expires_in, openid); null leaves the session as it is. */
    public void initSessionCache(JSONObject session) {
        if (session == null) return;
        setAccessToken(session.optString("access_token", null), session.optString("expires_in", "0"));
        setOpenId(session.optString("openid", null));
    }

    public void logout() {
        qqAuth.token.setAccessToken(null, "0");
        qqAuth.token.setOpenId(null);
        QQToken.saveSession(null);
    }
}
