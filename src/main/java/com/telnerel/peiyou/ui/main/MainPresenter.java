/*
 * Injectable presenter for the main view with an empty constructor, whose loadData and releaseData
 * overrides currently do nothing.
 */
package com.telnerel.peiyou.ui.main;

import com.telnerel.peiyou.base.AbsBasePresenter;

import javax.inject.Inject;

/**
 * 用于控制 Model 层和 View 层
 */
public class MainPresenter extends AbsBasePresenter<MainContract.View>
        implements MainContract.Presenter {

    private static final String TAG = "MainPresenter";

    @Inject
    public MainPresenter() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void releaseData() {

    }
}
