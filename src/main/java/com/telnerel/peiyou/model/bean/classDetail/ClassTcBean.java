/*
 * Wraps one list of CurriculumPackage entries, which stays null until set and is returned by
 * reference. Serializing this bean also serializes those entries.
 */
package com.telnerel.peiyou.model.bean.classDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐
 */
public class ClassTcBean implements Serializable {
    private List<CurriculumPackage> currs;

    public List<CurriculumPackage> getCurrs() {
        return currs;
    }

    public void setCurrs(List<CurriculumPackage> currs) {
        this.currs = currs;
    }
}
