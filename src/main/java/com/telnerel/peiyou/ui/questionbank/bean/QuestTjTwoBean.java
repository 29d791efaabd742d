/*
 * Holds one second-level catalogue entry as a node in an expandable tree list. It adds a
 * question-type name and id beside the catalogue id, parent id, name, question count and filter
 * flag kept by the deeper levels. Child nodes are the list passed to setChildren, and getChildNode
 * hands back that same list.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * 二级Bean
 */
public class QuestTjTwoBean extends BaseExpandNode implements Serializable {

    private String isFilter;
    private String catalogueId;
    private String pid;
    private String titleHolderId;
    private String catalogueName;
    private String titleHolderName;
    /**
     * Kept as a string; it is only stored here and read back through its getter.
     */
    private String titleHolderTypeId;
    private String questionNum;
    /**
     * Not copied on set; null until setChildren is called, and getChildNode then returns null too.
     */
    private List<BaseNode> children;

    public String getTitleHolderTypeId() {
        return titleHolderTypeId;
    }

    public void setTitleHolderTypeId(String titleHolderTypeId) {
        this.titleHolderTypeId = titleHolderTypeId;
    }

    public String getTitleHolderName() {
        return titleHolderName;
    }

    public void setTitleHolderName(String titleHolderName) {
        this.titleHolderName = titleHolderName;
    }

    public String getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(String isFilter) {
        this.isFilter = isFilter;
    }

    public String getCatalogueId() {
        return catalogueId;
    }

    public void setCatalogueId(String catalogueId) {
        this.catalogueId = catalogueId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitleHolderId() {
        return titleHolderId;
    }

    public void setTitleHolderId(String titleHolderId) {
        this.titleHolderId = titleHolderId;
    }

    public String getCatalogueName() {
        return catalogueName;
    }

    public void setCatalogueName(String catalogueName) {
        this.catalogueName = catalogueName;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public List<BaseNode> getChildren() {
        return children;
    }

    public void setChildren(List<BaseNode> children) {
        this.children = children;
    }

    /**
     * Only catalogueId and pid are printed; the type fields and name are left out.
     */
    @Override
    public String toString() {
        return "QuestTjTwoBean{" +
                "catalogueId='" + catalogueId + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }

    /**
     * 返回子条目列表
     * 如果没有子条目，直接返回null
     */
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the stored list directly, with no copy or null check, so a null field means no
        // child rows.
        return children;
    }
}
