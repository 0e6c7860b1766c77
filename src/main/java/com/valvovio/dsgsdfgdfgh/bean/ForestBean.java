package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * /v7/weather/7d 的响应。
 */
public class ForestBean implements Serializable {
    private String code = "";
    private String updateTime = "";
    private String fxLink = "";
    private List<Daily> daily = new ArrayList<>();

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

    public List<Daily> getDaily() {
        return daily;
    }

    public void setDaily(List<Daily> daily) {
        this.daily = daily;
    }
}
