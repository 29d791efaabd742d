/*
 * Wraps a list of Nav entries as one multi-item entry. getItemType always returns HomeType.H_MENU,
 * so the whole list is a single entry of that view type.
 */
package com.telnerel.peiyou.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;
import com.telnerel.peiyou.ui.home.bean.Nav;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable, MultiItemEntity {
    private List<Nav> datas;

    public List<Nav> getDatas() {
        return datas;
    }

    public void setDatas(List<Nav> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemType() {
        return HomeType.H_MENU;
    }
}
