// Stand-in for the QQ sign-in SDK (com.tencent.connect.auth.QQAuth; g.f.b.c.l_2 in the first commit).
package com.tencent.connect.auth;

public class QQAuth {
    public final QQToken token;
    public final AuthAgent authAgent;

    public QQAuth(String appId) {
        this.token = new QQToken(appId);
        this.authAgent = new AuthAgent(token);
    }
}
