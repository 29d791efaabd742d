/*
 * Group heading row in a multi-type list.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The title of a group of options.
 */
public class SelectTitleBean implements MultiItemEntity {
    private String name;

    public SelectTitleBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        // Type 1 marks heading rows, while PySelectBean rows report type 2. The adapter tells the
        // two apart by this value.
        return 1;
    }
}
