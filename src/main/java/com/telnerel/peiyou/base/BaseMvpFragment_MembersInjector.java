package com.telnerel.peiyou.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T extends BasePresenter> void injectMPresenter(
      BaseMvpFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
