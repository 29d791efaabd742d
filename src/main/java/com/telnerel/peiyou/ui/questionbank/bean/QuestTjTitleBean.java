/*
 * Row bean for a multi-type list holding a name and a time string, with an id that can be set but
 * not read.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuestTjTitleBean implements MultiItemEntity {
    private String id;
    private String name;
    /**
     * Stored as received; nothing here parses or formats it.
     */
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        // Fixed view type for the multi-item adapter.
        return 27;
    }
}
