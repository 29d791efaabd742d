/*
 * Describes a title-holder node in an expandable tree list that can be serialized. It stores the
 * type id, id, name, filter flag and question count as strings, along with a child list that the
 * node-tree adapter expands through getChildNode. Unlike MockTjBean, it has no selected flag or
 * counters.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class QuestTjBean extends BaseExpandNode implements Serializable {
    //定义成员变量
    private String titleHolderTypeId;
    private String titleHolderId;
    private String titleHolderName;
    private String isFilter;
    /**
     * questionNum is text, so any arithmetic on it needs parsing first.
     */
    private String questionNum;
    private List<BaseNode> children;

    public String getTitleHolderTypeId() {
        return titleHolderTypeId;
    }

    public void setTitleHolderTypeId(String titleHolderTypeId) {
        this.titleHolderTypeId = titleHolderTypeId;
    }

    public String getTitleHolderId() {
        return titleHolderId;
    }

    public void setTitleHolderId(String titleHolderId) {
        this.titleHolderId = titleHolderId;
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
     * Returns the children list itself. It is null until setChildren runs, and a later setChildren
     * swaps what the adapter sees.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
