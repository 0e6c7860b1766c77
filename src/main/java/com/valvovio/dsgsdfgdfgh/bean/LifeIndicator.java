package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * /v7/indices/1d 的响应。
 */
public class LifeIndicator implements Serializable {
    private String code = "";
    private String updateTime = "";
    private String fxLink = "";
    private List<LifeIndicatorDaily> daily = new ArrayList<>();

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

    public List<LifeIndicatorDaily> getDaily() {
        return daily;
    }

    public void setDaily(List<LifeIndicatorDaily> daily) {
        this.daily = daily;
    }
}
