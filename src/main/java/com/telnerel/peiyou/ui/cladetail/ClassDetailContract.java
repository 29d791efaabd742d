/*
 * Pairs the class-detail presenter with its view. The presenter fetches on refresh or when paging,
 * and the view receives refreshing-state changes, the loaded detail bean, or a failure notice.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.model.bean.classDetail.ClassDetailBean;

public interface ClassDetailContract {

    interface Presenter extends BasePresenter {
        void pullToRefresh(long id,int classId);

        void loadMore(long id, int classId);
    }

    interface View extends BaseView {
        void onRefreshingStateChanged(boolean isRefreshing);

        void onDataUpdated(ClassDetailBean detailBean);

        void showLoadFailed();
    }
}
