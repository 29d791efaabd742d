/*
 * Supplies a ShouCangSjFragment with its presenter: the injector keeps a presenter provider, and
 * injectMembers passes that provider to the base fragment's presenter injection helper.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSjFragment_MembersInjector implements MembersInjector<ShouCangSjFragment> {
  private final Provider<ShouCangSjPresenter> mPresenterProvider;

  public ShouCangSjFragment_MembersInjector(Provider<ShouCangSjPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangSjFragment> create(
      Provider<ShouCangSjPresenter> mPresenterProvider) {
    return new ShouCangSjFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangSjFragment instance) {
    // A null instance is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is set through the base fragment's injector helper rather than being
    // assigned directly here.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
