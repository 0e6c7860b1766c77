package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * /v7/warning/now 的响应;没有预警时 warning 为空列表。
 */
public class WarningBean implements Serializable {
    private String code = "";
    private String updateTime = "";
    private String fxLink = "";
    private List<Warning> warning = new ArrayList<>();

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

    public List<Warning> getWarning() {
        return warning;
    }

    public void setWarning(List<Warning> warning) {
        this.warning = warning;
    }
}
