/*
 * A list item with no fields whose only job is to report type code 35 to a multi-type adapter.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class QuestTBean implements Serializable, MultiItemEntity {
    @Override
    public int getItemType() {
        return 35;
    }
}
