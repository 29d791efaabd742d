package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.ui.pyclass.bean.PyDetailBean;

import me.drakeet.multitype.Items;

/**
 * Contract between the detail view and its presenter.
 */
public interface PyDetailContract {

    interface View extends BaseView {

        /**
         * position is the index of the top-level outline entry to show open; -1 when none is
         * picked.
         */
        void onDataUpdated(Items mItems, PyDetailBean pyDetailBean, int position);

        void onRefreshingStateChanged(boolean isRefreshing);

        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {

        void pullToRefresh(String id);

    }
}
