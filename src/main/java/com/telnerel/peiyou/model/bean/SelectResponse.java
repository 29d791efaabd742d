package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Server answer whose data is a list of named option groups.
 */
public class SelectResponse<T> {
    private List<SelectItemResponse<T>> data;

    public List<SelectItemResponse<T>> getData() {
        return data;
    }
}
