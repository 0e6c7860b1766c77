// Stand-in for the QQ sign-in SDK (com.tencent.connect.common.UIListenerManager; g.f.b.e.c in the first
// commit).
package com.tencent.connect.common;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UIListenerManager {
    private static final UIListenerManager INSTANCE = new UIListenerManager();

    public static UIListenerManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in's sign-in answers its listener directly, so no listener waits for a result here. */
    public IUiListener getListnerWithAction(String action) {
        return null;
    }

    /** A sign-in answer carried by an intent: key_response on success, else cancelled. */
    public void handleDataToListener(Intent data, IUiListener listener) {
        if (listener == null) return;
        String response = data == null ? null : data.getStringExtra("key_response");
        if (response == null) {
            listener.onCancel();
            return;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
        }
    }
}
