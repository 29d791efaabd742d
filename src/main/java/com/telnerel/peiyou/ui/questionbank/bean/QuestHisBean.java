/*
 * Holds one history entry that can be serialized: an image path, names, a combined id, the
 * title-holder type id and name, a filter flag and a grade name. Every field is a string with a
 * plain getter and setter, and none is checked.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import java.io.Serializable;

public class QuestHisBean implements Serializable {
    /**
     * img is stored exactly as given; this class adds no base address to it.
     */
    private String img;
    private String name;
    private String pname;
    /**
     * This field holds either a catalogue id or a title-holder id. Nothing in this class records
     * which kind it holds.
     */
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String titleHolderTypeName;
    /**
     * isFilter is text, so a filter test must compare strings rather than read a boolean.
     */
    private String isFilter;
    private String gradeName;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCatalogueIdOrTitleHolderId() {
        return catalogueIdOrTitleHolderId;
    }

    public void setCatalogueIdOrTitleHolderId(String catalogueIdOrTitleHolderId) {
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
    }

    public String getTitleHolderTypeId() {
        return titleHolderTypeId;
    }

    public void setTitleHolderTypeId(String titleHolderTypeId) {
        this.titleHolderTypeId = titleHolderTypeId;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getTitleHolderTypeName() {
        return titleHolderTypeName;
    }

    public void setTitleHolderTypeName(String titleHolderTypeName) {
        this.titleHolderTypeName = titleHolderTypeName;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

}
