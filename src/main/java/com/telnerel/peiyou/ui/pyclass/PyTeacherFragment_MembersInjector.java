/*
 * Supplies a PyTeacherFragment's dependencies for dagger. create wraps a presenter provider, and
 * injectMembers hands that provider to the base fragment's injector.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PyTeacherFragment_MembersInjector implements MembersInjector<PyTeacherFragment> {
  private final Provider<PyTeacherPresenter> mPresenterProvider;

  public PyTeacherFragment_MembersInjector(Provider<PyTeacherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyTeacherFragment> create(
      Provider<PyTeacherPresenter> mPresenterProvider) {
    return new PyTeacherFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyTeacherFragment instance) {
    // A null fragment fails here with a NullPointerException carrying this message, before the
    // provider is touched.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
