/*
 * Holds a row label and a selected flag, and both can change after construction. The label can be
 * replaced through setName but has no getter here, while the flag can be both read and toggled.
 */
package com.telnerel.peiyou.ui.mine.xqtj.bean;

/**
 * The "show all / fold" row under the subject list.
 */
public class XqKmBottomBean {
    private String name;
    private boolean select;

    public XqKmBottomBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
