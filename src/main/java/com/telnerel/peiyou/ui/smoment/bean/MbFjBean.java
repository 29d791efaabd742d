/*
 * Attachment field of a template, keeping picture and file attachments as two separate FjBean
 * lists on top of the common field data.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.util.List;

/**
 * The attachment field (type 15): pictures and files.
 */
public class MbFjBean extends MbBaseBean {
    /**
     * Picture attachments; the list is null until setTpList is called.
     */
    private List<FjBean> tpList;
    private List<FjBean> wjList;

    public List<FjBean> getTpList() {
        return tpList;
    }

    public void setTpList(List<FjBean> tpList) {
        this.tpList = tpList;
    }

    public List<FjBean> getWjList() {
        return wjList;
    }

    public void setWjList(List<FjBean> wjList) {
        this.wjList = wjList;
    }
}
