/*
 * Declares the view and presenter interfaces for a detail screen. The presenter fetches pages for
 * a class id, and the view receives the resulting items with a state code, a refreshing flag, or a
 * load-failed signal.
 */
package com.telnerel.peiyou.ui.lizhi;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface LiZhiDetailContract {
    interface View extends BaseView {

        void showLoadFailed();

        void onDataUpdated(Items data, int state);

        void onRefreshingStateChanged(boolean isUpdatingData);
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(long classId, int page);

        void loadMore(long classId, int page);

    }
}
