package com.telnerel.peiyou.ui.mine.kecheng;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

/**
 * Contract between the card course list view and its presenter.
 */
public interface CardDetailContract {

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void showLoadFailed();

        void onDataUpdated(Items items, Items totalItems ,int count ,boolean isRefresh);
    }

    interface Presenter extends BasePresenter {

        /**
         * Both calls take the signing fields first, then the page number and the page size.
         */
        void pullToRefresh(String accessToken, String sign, String nonceStr, String timestamp, int currentPage, int pageSize);

        void loadMore(String accessToken, String sign, String nonceStr, String timestamp, int currentPage, int pageSize);
    }

}
