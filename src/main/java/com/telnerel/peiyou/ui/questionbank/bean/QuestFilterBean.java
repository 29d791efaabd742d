package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * A question type or a question count to filter by; multi allows several to be chosen at once.
 */
public class QuestFilterBean {
    private String id;
    private String name;
    private boolean multi;
    private boolean select;

    public QuestFilterBean(String id, String name, boolean multi, boolean select) {
        this.id = id;
        this.name = name;
        this.multi = multi;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isMulti() {
        return multi;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
