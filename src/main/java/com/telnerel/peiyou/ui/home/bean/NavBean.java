/*
 * Holds one option of a picker: a numeric id and a text id, a name, a type, an image, and a
 * selected flag. Every instance reports item type 2.
 */
package com.telnerel.peiyou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An option of a picker (grade, subject, version, course ...).
 */
public class NavBean implements MultiItemEntity {
    /**
     * id and idStr are separate fields, and each is set on its own, so an option may carry either
     * kind of id.
     */
    private int id;
    private String idStr;
    private String name;
    private int type;
    private String currImg;
    /**
     * select is a plain flag; nothing here clears the other options when one is selected.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCurrImg() {
        return currImg;
    }

    public void setCurrImg(String currImg) {
        this.currImg = currImg;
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

    /**
     * An empty option, kept for callers that fill it through setters.
     */
    public NavBean() {
    }

    /**
     * Sets only name, id and select, so idStr and currImg stay null and type stays 0.
     */
    public NavBean(String name, int id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }
}
