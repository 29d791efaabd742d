/*
 * Defines the view and presenter pair for a paged course list that can be filtered. The presenter
 * fetches pages by type, grade, subject, version, name and page number, and it also loads the
 * version and type option lists. The view receives each page with a load-state code and a total
 * count, receives both option lists, and learns whether a refresh succeeded or failed.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Description: 培优课程
 */
public interface PyItemContract {

    interface View extends BaseView {

        /**
         * 负责改变刷新成功或失败时的UI
         *
         * @param isSuccess true表示成功,false表示失败
         */
        void onRefreshingStateChanged(boolean isSuccess);

        /**
         * 更新主界面 Adapter 的数据
         *
         * @param items 新的数据 Items
         */
        void onDataUpdated(final Items items, final int state, int total);

        /**
         * 更新分类数据
         *
         * @param items 课程分类数据
         */
        void onPyTypeUpdate(final Items items);


        /**
         * 更新版本
         *
         * @param items 版本数据
         */
        void onBbUpdate(final List<PySelectBean> items);

        /**
         * 加载数据失败
         */
        void showLoadFailed();

    }

    /**
     * pullToRefresh and loadMore take the same filters. The caller supplies the page number on
     * every call.
     */
    interface Presenter extends BasePresenter {

        /**
         * 下拉刷新
         */
        void pullToRefresh(String typeId, String gradeId, String subjectId, String versionId,String name,int page);

        /**
         * 上拉加载
         */
        void loadMore(String typeId, String gradeId, String subjectId, String versionId,String name,int page);

        /**
         * 加载版本
         */
        void loadBb();

        /**
         * 加载课程分类信息
         */
        void loadPyType();
    }

}
