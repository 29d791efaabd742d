/*
 * Wraps one analysis text as a list item that cannot change after construction. Its fixed type
 * code 31 lets a multi-type adapter pick its layout.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class QuestJxBean implements Serializable, MultiItemEntity {
    private String analysis;

    public QuestJxBean(String analysis) {
        this.analysis = analysis;
    }

    public String getAnalysis() {
        return analysis;
    }

    @Override
    public int getItemType() {
        return 31;
    }
}
