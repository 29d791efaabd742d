/*
 * Holds one title string, set only through the constructor and read back by getTitle.
 */
package com.telnerel.peiyou.model.bean.classDetail;

public class TitleBean {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
