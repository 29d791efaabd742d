/*
 * MVP contract for the home "all" list: the presenter loads a refresh or a further page for a
 * repoId and page, and the view receives the items tagged with a state type, or an end-of-refresh
 * signal, or a failure.
 */
package com.telnerel.peiyou.ui.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import java.util.List;

/**
 * Description:首页全部 Contract
 */
public interface HomeAllContract {
    interface View extends BaseView {

        void showLoadFailed();

        void onDataUpdated(List<MultiItemEntity> newData, int type);

        void onRefreshingStateChanged(boolean refresh);
    }

    interface Presenter extends BasePresenter {

        void loadMore(long repoId, int page);

        void pullToRefresh(long repoId, int page);

    }
}
