/*
 * Supplies a PyTypeClassFragment's dependencies for dagger. create wraps a PyItemPresenter
 * provider, and injectMembers passes it to the base fragment's injector after rejecting a null
 * fragment.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PyTypeClassFragment_MembersInjector implements MembersInjector<PyTypeClassFragment> {
  private final Provider<PyItemPresenter> mPresenterProvider;

  public PyTypeClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyTypeClassFragment> create(
      Provider<PyItemPresenter> mPresenterProvider) {
    return new PyTypeClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyTypeClassFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // PyTeacherFragment_MembersInjector uses the same base injector; only the presenter type
    // differs.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
