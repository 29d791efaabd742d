package com.telnerel.peiyou.ui.smoment.bean;

/**
 * The question-bank field (type 13); ids are the chosen questions, count how many.
 */
public class MbTkXzBean extends MbBaseBean {
    private int count;
    private String ids;
    private String content;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
