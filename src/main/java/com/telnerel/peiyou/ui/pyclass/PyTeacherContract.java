/*
 * Defines the teacher page's view/presenter pair. The presenter's pullToRefresh fetches data by
 * teacher id. It answers on the view through onDataUpdated, onRefreshingStateChanged or
 * showLoadFailed.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.ui.pyclass.bean.TeacherBean;

import me.drakeet.multitype.Items;

public interface PyTeacherContract {
    interface View extends BaseView {
        /**
         * 数据更新
         */
        void onDataUpdated(Items mTypeItems, TeacherBean teacherBean);

        /**
         * 下拉刷新状态改变
         */
        void onRefreshingStateChanged(boolean isRefreshing);

        /**
         * 数据加载失败
         */
        void showLoadFailed();
    }

    interface Presenter extends BasePresenter {
        /**
         * 下拉刷新
         */
        void pullToRefresh(String teacherId);

    }
}
