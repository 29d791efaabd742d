/*
 * Pairs the presenter and view for the textbook list: the presenter fetches on refresh or load
 * more, and the view receives the items with a state code, the refreshing flag and failures.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;

import java.util.List;

public interface TcJyContract {

    interface Presenter extends BasePresenter {

        void pullToRefresh(long channelId, int loadCount);

        void loadMore(long channelId, int loadCount);
    }

    interface View extends BaseView {

        /**
         * state carries the presenter's STATE_ code for the request that produced these items.
         */
        void onDataUpdated(List<TcJYBean> items,int state);

        void onRefreshingStateChanged(boolean refreshing);

        void showLoadFailed();
    }

}
