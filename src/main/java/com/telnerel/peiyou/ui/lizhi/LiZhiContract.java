package com.telnerel.peiyou.ui.lizhi;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface LiZhiContract {

    interface View extends BaseView {
        void onRefreshingStateChanged(boolean isRefreshing);

        /**
         * startPosition and itemCount give the range of items that changed.
         */
        void onDataUpdated(Items items, int startPosition, int itemCount);

        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        /**
         * Both calls take the same filter ids.
         */
        void pullToRefresh(long lz_bb_id, int grade_id);

        void loadMore(long lz_bb_id, int grade_id);
    }
}
