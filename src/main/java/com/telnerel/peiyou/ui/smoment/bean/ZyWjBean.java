/*
 * Serializable pair of a name and a list of FjBean entries in wjList; both are null until set, and
 * the getter returns the stored list itself.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;
import java.util.List;

public class ZyWjBean implements Serializable {
    private String name;
    private List<FjBean> wjList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FjBean> getWjList() {
        return wjList;
    }

    public void setWjList(List<FjBean> wjList) {
        this.wjList = wjList;
    }
}
