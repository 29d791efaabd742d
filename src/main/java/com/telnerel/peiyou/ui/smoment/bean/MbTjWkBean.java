/*
 * Micro-lesson field of a template, holding the chosen courses as a list of KcBean; the list is
 * null until set.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.util.List;

/**
 * The micro-lesson field (type 14).
 */
public class MbTjWkBean extends MbBaseBean {
    private List<KcBean> kcList;

    public List<KcBean> getKcList() {
        return kcList;
    }

    public void setKcList(List<KcBean> kcList) {
        this.kcList = kcList;
    }
}
