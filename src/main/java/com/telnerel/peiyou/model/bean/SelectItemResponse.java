package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * One named group of a SelectResponse: its title and its options.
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
