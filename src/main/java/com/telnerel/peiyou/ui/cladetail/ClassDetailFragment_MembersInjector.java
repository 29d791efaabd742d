/*
 * Supplies a ClassDetailFragment with its presenter. create wraps a presenter provider, and
 * injectMembers passes the fragment to the base fragment's injector, which sets the presenter
 * field from that provider.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailFragment_MembersInjector implements MembersInjector<ClassDetailFragment> {
  private final Provider<ClassDetailPresenter> mPresenterProvider;

  public ClassDetailFragment_MembersInjector(Provider<ClassDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassDetailFragment> create(
      Provider<ClassDetailPresenter> mPresenterProvider) {
    return new ClassDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassDetailFragment instance) {
    // A null target fails here with a NullPointerException, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
