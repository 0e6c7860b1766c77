// Stand-in for the QQ sign-in SDK (com.tencent.connect.UserInfo; g.f.b.a in the first commit).
package com.tencent.connect;

import com.tencent.connect.auth.QQToken;
import com.tencent.connect.common.BaseApi;
import com.tencent.open.utils.HttpUtils;
import com.tencent.tauth.IUiListener;

public class UserInfo extends BaseApi {

    public UserInfo(QQToken token) {
        super(token);
    }

    /** The signed-in user's nickname, avatar and so on (get_simple_userinfo). */
    public void getUserInfo(IUiListener listener) {
        HttpUtils.requestAsync(token, null, "https://openmobile.qq.com/user/get_simple_userinfo",
                composeCGIParams(), "GET", new TempRequestListener(listener));
    }
}
