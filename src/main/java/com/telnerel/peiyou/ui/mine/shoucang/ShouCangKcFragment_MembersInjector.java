/*
 * Gives a ShouCangKcFragment its presenter during dependency injection. It keeps the presenter
 * provider passed at construction, and each injectMembers call hands the fragment and that
 * provider to BaseMvpFragment_MembersInjector.injectMPresenter.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangKcFragment_MembersInjector implements MembersInjector<ShouCangKcFragment> {
  private final Provider<ShouCangKcPresenter> mPresenterProvider;

  public ShouCangKcFragment_MembersInjector(Provider<ShouCangKcPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangKcFragment> create(
      Provider<ShouCangKcPresenter> mPresenterProvider) {
    return new ShouCangKcFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangKcFragment instance) {
    // A null fragment fails fast with NullPointerException and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
