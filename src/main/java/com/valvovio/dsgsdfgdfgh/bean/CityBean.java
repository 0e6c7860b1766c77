/*
 * Plain holder for one city on the add-city page. Only getters and setters; every field starts as
 * an empty string.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * 添加城市页面的一个城市: cityName 为 "上级城市-城市" (SearchAdapter 按 "-" 拆分),
 * adminArea 为省份 (可为空), cnty 为国家。
 */
public class CityBean implements Serializable {
    /**
     * Empty rather than null, so a city never set still reads as "".
     */
    private String cityId = "";
    /**
     * Keep the "-" form; SearchAdapter splits on it.
     */
    private String cityName = "";
    private String adminArea = "";
    private String cnty = "";

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public String getCnty() {
        return cnty;
    }

    public void setCnty(String cnty) {
        this.cnty = cnty;
    }
}
