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
         * loadingType is passed through so the view can tell which kind of load produced these
         * items.
         */
        void onDataUpdated(Items mItems, PyDetailBean pyDetailBean, int loadingType);

        void onRefreshingStateChanged(boolean isRefreshing);

        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {

        void pullToRefresh(String id);

    }
}
