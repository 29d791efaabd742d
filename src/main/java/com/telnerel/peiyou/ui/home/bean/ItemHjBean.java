/*
 * Holds one home section of course collections: a title, class and outline counts as text, the
 * items as ItemBean objects, and an item type that the caller sets.
 */
package com.telnerel.peiyou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A home section of course collections with its items.
 */
public class ItemHjBean implements MultiItemEntity {
    private String title;
    /**
     * classNum and outlineNum stay Strings here, unlike ItemBean, which parses its counts into
     * ints.
     */
    private String classNum;
    private String outlineNum;
    /**
     * datas is stored as given, so a null or empty list reaches the reader unchanged.
     */
    private List<ItemBean> datas;
    /**
     * Defaults to 0 until setItemType runs, and getItemType returns it unchanged.
     */
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public String getOutlineNum() {
        return outlineNum;
    }

    public void setOutlineNum(String outlineNum) {
        this.outlineNum = outlineNum;
    }

    public List<ItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBean> datas) {
        this.datas = datas;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
