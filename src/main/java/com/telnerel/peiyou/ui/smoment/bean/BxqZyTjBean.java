/*
 * Serializable holder that pairs a list of users who submitted with a list of users who did not,
 * both made of BxqZyTjItemBean entries.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.io.Serializable;
import java.util.List;

public class BxqZyTjBean implements Serializable {
    /**
     * Both lists stay null until set, and the getters return the stored reference, not a copy.
     */
    private List<BxqZyTjItemBean> submitUserList;
    private List<BxqZyTjItemBean> noSubmitUserList;

    public List<BxqZyTjItemBean> getSubmitUserList() {
        return submitUserList;
    }

    public void setSubmitUserList(List<BxqZyTjItemBean> submitUserList) {
        this.submitUserList = submitUserList;
    }

    public List<BxqZyTjItemBean> getNoSubmitUserList() {
        return noSubmitUserList;
    }

    public void setNoSubmitUserList(List<BxqZyTjItemBean> noSubmitUserList) {
        this.noSubmitUserList = noSubmitUserList;
    }
}
