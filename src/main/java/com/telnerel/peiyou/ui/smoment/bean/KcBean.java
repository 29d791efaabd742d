/*
 * Serializable holder for one course chosen for an assignment: id, name, cover image reference and
 * course type, all strings. Being Serializable, a list of these can be put into an Intent or a
 * Bundle as is.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;

/**
 * A course picked for an assignment; currType tells live from recorded.
 */
public class KcBean implements Serializable {
    private String id;
    private String name;
    private String currImg;
    private String currType;
    /**
     * Selection flag for list screens; it is not transient, so it is serialized along with the
     * other fields.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCurrImg() {
        return currImg;
    }

    public void setCurrImg(String currImg) {
        this.currImg = currImg;
    }

    public String getCurrType() {
        return currType;
    }

    public void setCurrType(String currType) {
        this.currType = currType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
