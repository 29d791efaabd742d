package com.telnerel.peiyou.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions of a presenter. mView is null before attach and
 * after detach; detaching disposes every subscription given to registerRx, so no answer reaches a
 * view that is gone.
 */
public abstract class AbsBasePresenter<V extends BaseView> implements BasePresenter {

    protected V mView;
    private CompositeDisposable mCompositeDisposable;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(BaseView view) {
        mView = (V) view;
    }

    @Override
    public void detachView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        mView = null;
    }

    protected void registerRx(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
