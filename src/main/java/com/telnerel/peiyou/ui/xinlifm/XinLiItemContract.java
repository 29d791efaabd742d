/*
 * Pairs a Presenter, asked to refresh or page a list by category id and page number, with a View
 * that it answers through data, refresh-state and failure callbacks.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface XinLiItemContract {
    interface Presenter extends BasePresenter {
        /**
         * 下拉刷新
         */
        void pullToRefresh(long categoryId, int pageNum);

        /**
         * 加载更多
         */
        void loadMore(long categoryId,int pageNum);
    }

    interface View extends BaseView {
        /**
         * mode tells the view whether response replaces, extends or seeds what it already shows.
         */
        void onDataUpdated(Items response, int mode);

        void onRefreshingStateChanged(boolean isFinish);

        void showLoadFailed();
    }
}
