/*
 * Holds one subject entry with a name, an id and a selected flag.
 */
package com.telnerel.peiyou.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class HomeItemIndex implements Serializable, MultiItemEntity {
    private String subjectName;
    private int subjectId;
    private boolean selece;

    public boolean isSelece() {
        return selece;
    }

    public void setSelece(boolean selece) {
        this.selece = selece;
    }

    /**
     * getItem and getItemId map to subjectName and subjectId, so the accessor names differ from
     * the field names.
     */
    public String getItem() {
        return subjectName;
    }

    public void setItem(String item) {
        this.subjectName = item;
    }

    public int getItemId() {
        return subjectId;
    }

    public void setItemId(int itemId) {
        this.subjectId = itemId;
    }

    /**
     * A fixed 2 is the view type, so every instance takes the same layout slot in the
     * BaseRecyclerViewAdapterHelper multi-item adapter.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
