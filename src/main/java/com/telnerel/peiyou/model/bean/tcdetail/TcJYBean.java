package com.telnerel.peiyou.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A course of a package with its textbooks; the textbooks become its child nodes once set with setChild.
 */
public class TcJYBean extends BaseExpandNode {
    private String name;
    private List<CurriculumTextbooks> curriculumTextbooks;
    private int position;
    private List<BaseNode> child;

    public String getName() {
        return name;
    }

    public List<CurriculumTextbooks> getCurriculumTextbooks() {
        return curriculumTextbooks;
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
