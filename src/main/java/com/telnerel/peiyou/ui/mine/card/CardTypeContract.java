/*
 * Splits a card list screen into a view that shows items, the refreshing state and load failures,
 * and a presenter that fetches on refresh or load-more.
 */
package com.telnerel.peiyou.ui.mine.card;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface CardTypeContract {
    interface View extends BaseView {
        void onRefreshingStateChanged(boolean refreshing);

        /**
         * The state passed in is the presenter's STATE_ value for the request that produced these
         * items.
         */
        void onDataUpdated(Items items, int state);

        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(int kcId, int freeFlag);

        void loadMore(int kcId, int freeFlag);
    }
}
