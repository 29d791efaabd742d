/*
 * Callback that hands back the selected KcBean items as one list.
 */
package com.telnerel.peiyou.ui.smoment.pop;

import com.telnerel.peiyou.ui.smoment.bean.KcBean;

import java.util.List;

public interface IKcXzCallBack {
    void onSelect(List<KcBean> selectList);
}
