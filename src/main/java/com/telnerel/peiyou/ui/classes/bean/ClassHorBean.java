/*
 * Carries a list of ClassTcIndex entries as one row of a multi-type list; getItemType always
 * reports HomeType.H_ITEM_6, which the adapter uses to pick this row's layout.
 */
package com.telnerel.peiyou.ui.classes.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;

import java.io.Serializable;
import java.util.List;

public class ClassHorBean implements Serializable, MultiItemEntity {

    private List<ClassTcIndex> datas;

    public List<ClassTcIndex> getDatas() {
        return datas;
    }

    public void setDatas(List<ClassTcIndex> datas) {
        this.datas = datas;
    }


    @Override
    public int getItemType() {
        return HomeType.H_ITEM_6;
    }
}
