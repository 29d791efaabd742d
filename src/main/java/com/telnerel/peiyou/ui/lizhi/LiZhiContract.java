package com.telnerel.peiyou.ui.lizhi;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface LiZhiContract {

    interface View extends BaseView {
        void onRefreshingStateChanged(boolean isRefreshing);

        /**
         * state is the STATE_* value the request started with; allCount is the server's total item count.
         */
        void onDataUpdated(Items items, int state, int allCount);

        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        /**
         * Both calls take the same filter id and the page to load.
         */
        void pullToRefresh(long lz_bb_id, int page);

        void loadMore(long lz_bb_id, int page);
    }
}
