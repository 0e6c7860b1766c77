// Stand-in for the QQ sign-in SDK (com.tencent.connect.auth.QQToken): the app id, access token, open id
// and expiry of the current session; a saved session is kept in memory for loadSession.
package com.tencent.connect.auth;

import org.json.JSONException;
import org.json.JSONObject;

public class QQToken {
    private static JSONObject savedSession;

    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() { return appId; }

    public String getAccessToken() { return accessToken; }

    public String getOpenId() { return openId; }

    public void setAccessToken(String token, String expiresInSeconds) {
        this.accessToken = token;
        this.expireTimeMillis = token == null ? 0L
                : System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000L;
    }

    public void setOpenId(String openId) { this.openId = openId; }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() < expireTimeMillis;
    }

    public static synchronized void saveSession(JSONObject session) { savedSession = session; }

    /**
     * The appId is ignored here, so every app id gets the same saved session; the SDK keeps one
     * saved session per app id.
     */
    public static synchronized JSONObject loadSession(String appId) {
        try {
            return savedSession == null ? null : new JSONObject(savedSession.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
