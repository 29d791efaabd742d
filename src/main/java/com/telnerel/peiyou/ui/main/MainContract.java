/*
 * Pairs empty View and Presenter interfaces extending BaseView and BasePresenter.
 */
package com.telnerel.peiyou.ui.main;

import com.telnerel.peiyou.base.BasePresenter;
import com.telnerel.peiyou.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
