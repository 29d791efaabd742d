package com.telnerel.peiyou.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A course of a package with its lessons; the lessons become its child nodes once set with setChild.
 */
public class TcMuluBean extends BaseExpandNode {
    private String name;
    private List<CurriculumOutlines> curriculumOutlines;
    private int position;
    private List<BaseNode> child;

    public String getName() {
        return name;
    }

    public List<CurriculumOutlines> getCurriculumOutlines() {
        return curriculumOutlines;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setChild(List<BaseNode> child) {
        this.child = child;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return child;
    }
}
