// Stand-in for the QQ sign-in SDK (com.tencent.tauth.IRequestListener): answer of an open-API request.
package com.tencent.tauth;

import org.json.JSONObject;

public interface IRequestListener {
    void onComplete(JSONObject response);

    void onError(Exception e);
}
