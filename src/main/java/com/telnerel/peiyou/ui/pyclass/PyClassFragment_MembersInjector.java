/*
 * Injects `PyClassFragment`'s presenter from a supplied provider. `create` or the constructor
 * stores the provider. `injectMembers` rejects a null fragment, then passes it and the provider to
 * `BaseMvpFragment_MembersInjector.injectMPresenter`.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PyClassFragment_MembersInjector implements MembersInjector<PyClassFragment> {
  private final Provider<PyItemPresenter> mPresenterProvider;

  public PyClassFragment_MembersInjector(Provider<PyItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PyClassFragment> create(
      Provider<PyItemPresenter> mPresenterProvider) {
    return new PyClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyClassFragment instance) {
    // A null fragment throws `NullPointerException` with this message before any injection is
    // attempted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
