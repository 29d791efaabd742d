/*
 * Wraps a list of BannerBean as one multi-item entry. getItemType always returns
 * HomeType.H_BANNER, so the adapter picks the banner view type for it.
 */
package com.telnerel.peiyou.model.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.bean.HomeType;

import java.io.Serializable;
import java.util.List;

public class MainBannerIndex implements Serializable, MultiItemEntity {
    private List<BannerBean> datas;

    public List<BannerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<BannerBean> datas) {
        this.datas = datas;
    }

    @Override
    public int getItemType() {
        return HomeType.H_BANNER;
    }
}
