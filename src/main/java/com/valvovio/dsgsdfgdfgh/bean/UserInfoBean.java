/*
 * Nickname and avatar from the profile answer, plus the sign-in's token and open id.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * QQ 用户信息(get_simple_userinfo 的昵称与头像),加上登录所得的 token 与 open id;
 * 登录结果经 Intent 传回首页,再注册到应用服务器,所以可序列化。
 */
public class UserInfoBean implements Serializable {
    private String nickname = "";
    private String figureurl_qq = "";
    /**
     * Only token and open_id have setters, because they come from sign-in rather than from the
     * profile answer.
     */
    private String token = "";
    private String open_id = "";

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq() {
        return figureurl_qq;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }
}
