/*
 * The lookup answer: a status code and the matching places.
 */
package com.valvovio.dsgsdfgdfgh.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市搜索 (/v2/city/lookup) 的响应。
 */
public class SearchCity implements Serializable {
    private String code = "";
    /**
     * Starts empty, so a body without matches reads as an empty list.
     */
    private List<Location> location = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public List<Location> getLocation() {
        return location;
    }
}
