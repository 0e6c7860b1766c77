package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * /v7/weather/now 的响应。
 */
public class WeatherNow implements Serializable {
    private String code = "";
    private String updateTime = "";
    private String fxLink = "";
    private Now now;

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

    public Now getNow() {
        return now;
    }

    public void setNow(Now now) {
        this.now = now;
    }
}
