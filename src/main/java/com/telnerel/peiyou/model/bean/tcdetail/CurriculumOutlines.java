/*
 * One lesson node in the adapter library's BaseNode tree. None of id, name, type, startTime or zk
 * has a setter, so they come only from parsing, while callers set position and fposition
 * afterwards.
 */
package com.telnerel.peiyou.model.bean.tcdetail;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A lesson of a package course, the leaf under a TcMuluBean.
 */
public class CurriculumOutlines extends BaseNode {
    private int id;
    private String name;
    private String type;
    private String startTime;
    private boolean zk;
    private int position;
    private int fposition;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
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
     * Returning null gives this node no children, so the node adapter treats it as a leaf and
     * never expands it.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
