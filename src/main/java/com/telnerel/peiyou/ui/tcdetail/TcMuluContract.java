/*
 * Presenter and view pair for a list of TcMuluBean items: the presenter loads on refresh or load
 * more, and the view receives the items with a state code, the refreshing flag and failures.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.model.bean.tcdetail.TcMuluBean;

import java.util.List;

public interface TcMuluContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long channelId, int loadCount);

        void loadMore(long channelId, int loadCount);
    }

    interface View extends BaseView {

        void onDataUpdated(List<TcMuluBean> items,int state);

        void onRefreshingStateChanged(boolean refreshing);

        void showLoadFailed();
    }

}
