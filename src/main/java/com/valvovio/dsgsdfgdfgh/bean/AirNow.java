package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * /v7/air/now 的响应。
 */
public class AirNow implements Serializable {
    private String code = "";
    private String updateTime = "";
    private String fxLink = "";
    private Air now;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }

    public Air getNow() {
        return now;
    }

    public void setNow(Air now) {
        this.now = now;
    }
}
