/*
 * One entry in a strip of question numbers, with a label, a string answered marker and a selection
 * flag; the id can be set but not read.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

/**
 * A question number in the strip above the questions.
 */
public class QuestTitleBean {
    private String id;
    private String name;
    /**
     * Kept as a string rather than a boolean; its values are not checked here.
     */
    private String isAnswer;
    /**
     * Defaults to false, so no entry starts selected.
     */
    private boolean select;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
