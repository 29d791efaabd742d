/*
 * Carries one line of text for a multi-type list; the name is fixed at construction and has no
 * setter.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A text row (title, correct answer, analysis heading).
 */
public class QuestJxTitleBean implements MultiItemEntity {
    private String name;

    public QuestJxTitleBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        // Fixed view type the adapter uses to pick the text-row layout.
        return 30;
    }
}
