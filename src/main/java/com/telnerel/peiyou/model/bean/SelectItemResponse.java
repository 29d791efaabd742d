package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * One named group of a SelectResponse, e.g. the grades with their options.
 */
public class SelectItemResponse<T> {
    private String name;
    private List<T> data;

    public String getName() {
        return name;
    }

    public List<T> getData() {
        return data;
    }
}
