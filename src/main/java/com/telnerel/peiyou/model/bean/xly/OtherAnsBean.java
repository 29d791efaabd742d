/*
 * Pairs a total count with a list of AnsBean answers for one page of other users' answers.
 */
package com.telnerel.peiyou.model.bean.xly;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the other users' answers.
 */
public class OtherAnsBean implements Serializable {
    /**
     * total is stored apart from list, so nothing here ties it to list.size().
     */
    private int total;
    private List<AnsBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AnsBean> getList() {
        return list;
    }

    public void setList(List<AnsBean> list) {
        this.list = list;
    }
}
