package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface XinLiTjContract {

    /**
     * The third argument of onDataUpdated is compared with the adapter's item count to stop
     * paging, so it acts as a total item count.
     */
    interface View extends BaseView {

        // 更新数据
        // operationState 指 数据来源. 区分是更新数据, 刷新 还是加载更多
        // 数据从 STATE_INITIAL 等
        void onDataUpdated(Items items, int operationState, int totalSize);

        // 刷新状态更新
        void onRefreshingStateChanged(boolean isRefreshing);

        // 加载失败
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {

        /**
         * idx is the 1-based page number. filmType carries the screen type.
         */
        void pullToRefresh(long filmType, int idx); // 下拉刷新

        void loadMore(long filmType, int idx); // 上拉加载更多
    }
}
