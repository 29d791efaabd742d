/*
 * Papers and courseware field of a template, holding the chosen items as a list of SjJyBean; the
 * list is null until set.
 */
package com.telnerel.peiyou.ui.smoment.bean;

import java.util.List;

/**
 * The papers and courseware field (type 17).
 */
public class MbSjJyBean extends MbBaseBean {
    private List<SjJyBean> sjJyList;

    public List<SjJyBean> getSjJyList() {
        return sjJyList;
    }

    public void setSjJyList(List<SjJyBean> sjJyList) {
        this.sjJyList = sjJyList;
    }
}
