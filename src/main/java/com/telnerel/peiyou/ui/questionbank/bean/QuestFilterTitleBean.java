/*
 * Holds only the heading text for a group of filter choices, fixed at construction.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

public class QuestFilterTitleBean {
    private String name;

    public QuestFilterTitleBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
