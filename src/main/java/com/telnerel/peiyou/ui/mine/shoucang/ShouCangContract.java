/*
 * Pairs the view and presenter roles for the collection list pages: presenters fetch or refresh a
 * list, and views receive the items with a state code, a change in refreshing, or a load failure.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface ShouCangContract {
    interface View extends BaseView {
        void onDataUpdated(Items items, int state);
        void onRefreshingStateChanged(boolean refreshing);
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(long mainId, int status);
        void loadMore(long mainId, int page);
    }
}
