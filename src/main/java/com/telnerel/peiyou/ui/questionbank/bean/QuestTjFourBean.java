/*
 * Holds one fourth-level catalogue entry as a node in an expandable tree list: string ids, the
 * parent id in pid, a display name, a question count and a filter flag. Its child nodes come from
 * setChildren, and getChildNode returns that same list, so the tree shows whatever was stored
 * last.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * 四级Bean
 */
public class QuestTjFourBean extends BaseExpandNode implements Serializable {

    private String isFilter;
    private String catalogueId;
    private String pid;
    private String titleHolderId;
    private String catalogueName;
    private String questionNum;
    /**
     * Stored as given and never copied; it stays null until setChildren is called.
     */
    private List<BaseNode> children;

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
     * Prints only catalogueId and pid, so two entries with the same ids but different names print
     * the same text.
     */
    @Override
    public String toString() {
        return "QuestTjFourBean{" +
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
        // Returns the stored list itself, not a copy; null when no children were set, which marks
        // the entry as having no child rows.
        return children;
    }
}
