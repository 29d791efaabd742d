package com.telnerel.peiyou.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

/**
 * A page with a presenter. initInject() fills mPresenter; the presenter gets this page as its
 * view before initViewAndEvent() runs, and loses it (after releaseData) when the view goes.
 * Subclasses implement their Contract.View.
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment {

    @Inject
    protected T mPresenter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.attachView((BaseView) this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /** The first load runs once the page is first shown. */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.releaseData();
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
