/*
 * Serializable pair of a name and a list of FjBean entries in tpList; both are null until set, and
 * the getter returns the stored list itself.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;
import java.util.List;

public class ZyTpBean implements Serializable {
    private String name;
    private List<FjBean> tpList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FjBean> getTpList() {
        return tpList;
    }

    public void setTpList(List<FjBean> tpList) {
        this.tpList = tpList;
    }
}
