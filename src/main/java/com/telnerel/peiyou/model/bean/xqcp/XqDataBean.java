/*
 * Holds one question of the learning assessment: its text, its option text, and the index of the
 * option chosen.
 */
package com.telnerel.peiyou.model.bean.xqcp;

/**
 * A question of the learning assessment and the option chosen.
 */
public class XqDataBean {
    private int id;
    private String topic;
    private String option;
    /**
     * selectIndex is an int, so it reads 0 until setSelectIndex is called; nothing here tells an
     * unset choice apart from a choice of index 0.
     */
    private int selectIndex;

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }
}
