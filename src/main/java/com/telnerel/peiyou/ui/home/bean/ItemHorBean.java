/*
 * Holds one home section that is shown as a single horizontal list: the ItemBean items and the
 * item type the caller sets.
 */
package com.telnerel.peiyou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A home section shown as one horizontal list of items.
 */
public class ItemHorBean implements MultiItemEntity {
    private List<ItemBean> datas;
    /**
     * getItemType returns 0 until setItemType is called.
     */
    private int itemType;

    public List<ItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBean> datas) {
        this.datas = datas;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
