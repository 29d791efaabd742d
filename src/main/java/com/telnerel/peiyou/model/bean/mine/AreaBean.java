package com.telnerel.peiyou.model.bean.mine;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A province, city, district or school (type 0 to 3) in the school picker.
 */
public class AreaBean implements MultiItemEntity {
    private int id;
    private String name;
    private int type;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Type 0; the picker shows every other item type as a NavBean.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
