/*
 * Pairs a detail screen with its presenter. The presenter loads a page for a bannerId, either by
 * pull-to-refresh or by loading more. The view receives the resulting TcDetailBean, changes in
 * refresh state, and load failures.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.model.bean.tcdetail.TcDetailBean;

public interface TcDetailContract {


    interface View extends BaseView{
        void onDataUpdated(TcDetailBean bean);

        void onRefreshingStateChanged(boolean refreshingStateChanged);

        void showLoadFailed();
    }


    interface Presenter extends BasePresenter{

        void loadMore(long bannerId,int page);

        void pullToRefresh(long bannerId,int page);
    }
}
