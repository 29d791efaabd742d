package com.telnerel.peiyou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title; isMore "1" shows the "more" entry.
 */
public class TitleMore implements MultiItemEntity {
    private String id;
    private String headline;
    private int type;
    private String isMore;

    public TitleMore(String id, String headline, int type, String isMore) {
        this.id = id;
        this.headline = headline;
        this.type = type;
        this.isMore = isMore;
    }

    public String getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public int getType() {
        return type;
    }

    public String getIsMore() {
        return isMore;
    }

    /**
     * Type 16, the section title row of the home and course lists.
     */
    @Override
    public int getItemType() {
        return HomeType.H_TITLE;
    }
}
