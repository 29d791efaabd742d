package com.telnerel.peiyou.model.bean;

import java.util.List;

/**
 * Answer of a filter catalogue: data is a list of named groups (e.g. grades, subjects, versions),
 * each holding its options.
 */
public class SelectResponse<T> {

    private List<SelectItemResponse<T>> data;

    public List<SelectItemResponse<T>> getData() {
        return data;
    }
}
