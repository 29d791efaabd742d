/*
 * Declares the view and presenter contract for a paged list of study-card courses. The presenter
 * loads pages through pullToRefresh and loadMore, and the view gets refresh state, load failures
 * and new data back through its callbacks.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

import me.drakeet.multitype.Items;

public interface CardDetailContract {

    interface View extends BaseView {

        void onRefreshingStateChanged(boolean refreshing);

        void showLoadFailed();

        /**
         * Delivers two item lists together with a state code and whether more pages remain, and
         * that flag tells the view whether loadMore can be called.
         */
        void onDataUpdated(Items items, Items pyItems, int state, boolean hasMore);
    }

    interface Presenter extends BasePresenter {

        /**
         * Both calls take the card id and grade/subject/version filter ids, then page and card type.
         */
        void pullToRefresh(String newstuId, String gradeId, String subjectId, String versionId, int page, int type);

        void loadMore(String newstuId, String gradeId, String subjectId, String versionId, int page, int type);
    }

}
