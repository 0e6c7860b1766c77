/*
 * One place from the city lookup answer. All values are strings as received. id, name, adm1, adm2,
 * country, lat and lon have setters. The rest can only be read.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;

/**
 * 城市搜索 (/v2/city/lookup) 返回的一个地点。
 */
public class Location implements Serializable {
    /**
     * CitySearchCoroutine posts Location values as they come from lookupCity.
     */
    private String id = "";
    private String name = "";
    private String adm1 = "";
    private String adm2 = "";
    private String country = "";
    /**
     * Strings, not numbers: parse before any arithmetic. An empty string means the value was not
     * set.
     */
    private String lat = "";
    private String lon = "";
    private String tz = "";
    private String utcOffset = "";
    /**
     * Empty until filled; reads never return null unless null is filled in.
     */
    private String isDst = "";
    private String type = "";
    private String rank = "";
    private String fxLink = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdm1() {
        return adm1;
    }

    public void setAdm1(String adm1) {
        this.adm1 = adm1;
    }

    public String getAdm2() {
        return adm2;
    }

    public void setAdm2(String adm2) {
        this.adm2 = adm2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTz() {
        return tz;
    }

    public String getUtcOffset() {
        return utcOffset;
    }

    public String getIsDst() {
        return isDst;
    }

    public String getType() {
        return type;
    }

    public String getRank() {
        return rank;
    }

    public String getFxLink() {
        return fxLink;
    }
}
