package com.telnerel.peiyou.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A grade, subject or version to filter recorded courses by.
 */
public class PySelectBean implements MultiItemEntity {
    private String id;
    private String name;
    private boolean select;

    public PySelectBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Type 2, an option row; type 1 rows are the group titles.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
