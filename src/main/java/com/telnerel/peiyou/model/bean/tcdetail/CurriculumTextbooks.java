/*
 * One textbook node in the adapter library's BaseNode tree. name, textbook and zk come only from
 * parsing, while callers set position and fposition afterwards.
 */
package com.telnerel.peiyou.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A textbook of a package course, the leaf under a TcJYBean.
 */
public class CurriculumTextbooks extends BaseNode {
    private String name;
    private String textbook;
    private boolean zk;
    private int position;
    private int fposition;

    public String getName() {
        return name;
    }

    public String getTextbook() {
        return textbook;
    }

    public boolean isZk() {
        return zk;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setFposition(int fposition) {
        this.fposition = fposition;
    }

    /**
     * Returning null gives this node no children, so it stays a leaf in the tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
