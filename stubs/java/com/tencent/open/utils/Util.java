// Stand-in for the QQ sign-in SDK (com.tencent.open.utils.Util; g.f.c.d.l_2 in the first commit).
package com.tencent.open.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class Util {
    private Util() {}

    public static JSONObject parseJson(String response) throws JSONException {
        return new JSONObject(response);
    }
}
