package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * A tab: an id and its title.
 */
public class QuestTVBean {
    private String id;
    private String name;

    public QuestTVBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
