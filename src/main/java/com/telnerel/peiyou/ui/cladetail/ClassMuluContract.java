/*
 * Defines the view and presenter roles for a class catalogue list. The presenter fetches the data
 * and reports results, failures and refresh-indicator changes back through the View callbacks.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface ClassMuluContract {
    /**
     * ClassMuluPresenter passes one of its STATE_INITIAL, STATE_REFRESHING or STATE_LOAD_MORE
     * constants as operationType, so the view can tell which kind of load produced the items.
     */
    interface View extends BaseView {

        /**
         * 更新数据
         *
         * @param items         数据项集合
         * @param operationType 操作类型：加载数据、下拉刷新、上拉加载
         */
        void onDataUpdated(Items items, int operationType);

        /**
         * 显示加载失败
         */
        void showLoadFailed();

        /**
         * 显示刷新状态
         *
         * @param showing ：是否显示刷新动画
         */
        void onRefreshingStateChanged(boolean showing);
    }

    interface Presenter extends BasePresenter {

        /**
         * 下拉刷新
         */
        void pullToRefresh(long classId, int userId);

        /**
         * 加载更多
         */
        void loadMore(long classId, int userId);
    }
}
