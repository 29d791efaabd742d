/*
 * Gives a HomeAllFragment its presenter from a Provider, handing the assignment to the base
 * fragment's injector so the field is set as BaseMvpFragment defines it.
 */
package com.telnerel.peiyou.ui.home;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAllFragment_MembersInjector
    implements MembersInjector<HomeAllFragment> {
  private final Provider<HomeAllPresenter> mPresenterProvider;

  public HomeAllFragment_MembersInjector(Provider<HomeAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeAllFragment> create(
      Provider<HomeAllPresenter> mPresenterProvider) {
    return new HomeAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeAllFragment instance) {
    // A null fragment fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
