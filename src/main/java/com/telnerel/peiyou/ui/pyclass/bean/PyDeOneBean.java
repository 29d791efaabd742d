/*
 * Top-level outline section, unlike the lower levels, does not extend BaseNode. It therefore
 * carries its own expand flag instead of BaseExpandNode's state and has no getChildNode. Its data
 * list of BaseNode children is only stored and returned, so the code that builds the view must
 * walk it explicitly. Fields are plain strings set one by one, plus the expand and select flags.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Top level of a recorded course's outline (a section); data holds its NodeOneBeans.
 */
public class PyDeOneBean {
    private String id;
    private String pid;
    private String lbCurrId;
    private String name;
    /**
     * "1" marks a playable lesson.
     */
    private String playUrl;
    private String classNum;
    private String playNum;
    private String isPlay;
    /**
     * This expand flag belongs to this class alone and starts false. Toggling it changes only the
     * flag, and any display change has to come from whoever reads isExpand.
     */
    private boolean expand;
    private boolean select;
    /**
     * The list is stored by reference, so getData returns the very list passed to setData. Null is
     * kept as null.
     */
    private List<BaseNode> data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setLbCurrId(String lbCurrId) {
        this.lbCurrId = lbCurrId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public void setIsPlay(String isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<BaseNode> getData() {
        return data;
    }

    public void setData(List<BaseNode> data) {
        this.data = data;
    }
}
