/*
 * Holds one option of a choice list: its id, display name and a status string, plus a select flag
 * that list code flips through setSelect to mark the option as chosen.
 */
package com.telnerel.peiyou.ui.smoment.bean;

/**
 * An option of a choice list (a class, a subject, a grade).
 */
public class ChoseBean {
    private String id;
    private String name;
    private String status;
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

    public String getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
