/*
 * An immutable list row for a video entry: the constructor fixes id, name and nodeIndex, and only
 * getters follow.
 */
package com.telnerel.peiyou.ui.pyclass.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VideoTitleBean implements Serializable, MultiItemEntity {
    private String id;
    private String name;
    private int nodeIndex;

    public VideoTitleBean(String id, String name, int nodeIndex) {
        this.id = id;
        this.name = name;
        this.nodeIndex = nodeIndex;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    @Override
    public int getItemType() {
        // Returns the constant 2 for every instance, so a BaseRecyclerViewAdapterHelper multi-type
        // adapter places all of these under one view type.
        return 2;
    }
}
