/*
 * Pairs the Jy list presenter with its view. The view gets the items plus the operation state that
 * produced them, so it can tell an initial load, a refresh and a page load apart.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface ClassJyContract {
    interface Presenter extends BasePresenter {
        void pullToRefresh(long id,int classId);

        void loadMore(long id, int classId);
    }

    interface View extends BaseView {
        void onRefreshingStateChanged(boolean isRefreshing);

        void onDataUpdated(Items items, int operationState);

        void showLoadFailed();
    }
}
