/*
 * Describes a selectable catalogue node in an expandable tree list. It holds ids, a name, a filter
 * flag and a question count, along with a selected flag, two counters and two int indexes. Child
 * nodes are handed to the node-tree adapter through getChildNode, and BaseExpandNode keeps the
 * expanded state. It is Serializable so it can be put in a Bundle.
 */
package com.telnerel.peiyou.ui.questionbank.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class MockTjThreeBean extends BaseExpandNode implements Serializable {
    //定义成员变量
    private String catalogueId;
    private String pid;
    private String catalogueName;
    private String isFilter;
    /**
     * isFilter and questionNum are strings, so any flag or count check must compare or parse the
     * text.
     */
    private String questionNum;
    private String titleHolderId;
    /**
     * Starts false, and only setSelect changes it.
     */
    private boolean select=false;
    /**
     * selectSize, allSize and the two index ints are stored values only. No method here derives or
     * checks them, and nothing ties selectSize to allSize or to the children list.
     */
    private int selectSize;
    private int allSize;
    private int oneIndex;
    private int twoIndex;
    private List<BaseNode> children;

    public int getAllSize() {
        return allSize;
    }

    public void setAllSize(int allSize) {
        this.allSize = allSize;
    }

    public int getOneIndex() {
        return oneIndex;
    }

    public void setOneIndex(int oneIndex) {
        this.oneIndex = oneIndex;
    }

    public int getTwoIndex() {
        return twoIndex;
    }

    public void setTwoIndex(int twoIndex) {
        this.twoIndex = twoIndex;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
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
     * Prints only catalogueId and pid under a fixed label; the other fields are left out.
     */
    @Override
    public String toString() {
        return "QuestTjThreeBean{" +
                "catalogueId='" + catalogueId + '\'' +
                ", pid='" + pid + '\'' +
                '}';
    }

    /**
     * Returns the same list as getChildren; it is null until setChildren runs.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
