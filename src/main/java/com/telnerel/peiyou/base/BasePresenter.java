package com.telnerel.peiyou.base;

/**
 * A page's presenter. BaseMvpFragment attaches its view once the page's views are bound, and
 * detaches and releases it when they go.
 */
public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();

    void loadData();

    void releaseData();
}
