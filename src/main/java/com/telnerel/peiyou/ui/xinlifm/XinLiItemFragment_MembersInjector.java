/*
 * Supplies the XinLiItemPresenter for a XinLiItemFragment by delegating to
 * BaseMvpFragment_MembersInjector, which assigns the presenter field inherited from
 * BaseMvpFragment.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiItemFragment_MembersInjector implements MembersInjector<XinLiItemFragment> {
  private final Provider<XinLiItemPresenter> mPresenterProvider;

  public XinLiItemFragment_MembersInjector(Provider<XinLiItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiItemFragment> create(
      Provider<XinLiItemPresenter> mPresenterProvider) {
    return new XinLiItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiItemFragment instance) {
    // A null fragment is rejected before any presenter is requested from the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider, so whether fragments share a presenter depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
