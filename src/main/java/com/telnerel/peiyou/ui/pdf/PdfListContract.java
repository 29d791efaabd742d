/*
 * Declares how the document list screen and its presenter talk: the presenter fetches a page for
 * three filter ids, a page number and a type, and the view receives the items or a failure.
 */
package com.telnerel.peiyou.ui.pdf;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface PdfListContract {
    interface View extends BaseView {
        void showLoadFailed();

        void onRefreshingStateChanged(boolean isRefreshing);


        void onDataUpdated(Items items, int state, boolean hasNext);
    }

    interface Presenter extends BasePresenter {
        void pullToRefresh(String njId,String kmId,String bbId,int index, int type);

        void loadMore(String njId,String kmId,String bbId,int index,  int type);
    }
}
