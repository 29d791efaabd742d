/*
 * Supplies the XinLiItemPresenter for a XinLiIMytemFragment by handing the fragment and a
 * presenter provider to BaseMvpFragment_MembersInjector. That helper owns the actual assignment of
 * the presenter field declared in the base class.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiIMytemFragment_MembersInjector implements MembersInjector<XinLiIMytemFragment> {
  private final Provider<XinLiItemPresenter> mPresenterProvider;

  public XinLiIMytemFragment_MembersInjector(Provider<XinLiItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiIMytemFragment> create(
      Provider<XinLiItemPresenter> mPresenterProvider) {
    return new XinLiIMytemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiIMytemFragment instance) {
    // A null fragment is rejected before the provider is touched, so no presenter is obtained for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
