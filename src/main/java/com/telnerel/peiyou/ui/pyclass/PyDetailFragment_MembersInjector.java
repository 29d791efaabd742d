/*
 * Fills the injected members of a PyDetailFragment, here only its presenter, from the Provider of
 * PyDetailPresenter held since construction.
 */
package com.telnerel.peiyou.ui.pyclass;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PyDetailFragment_MembersInjector implements MembersInjector<PyDetailFragment> {
  private final Provider<PyDetailPresenter> mPresenterProvider;

  public PyDetailFragment_MembersInjector(Provider<PyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<PyDetailFragment> create(
      Provider<PyDetailPresenter> mPresenterProvider) {
    return new PyDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PyDetailFragment instance) {
    // A null fragment is rejected before the provider is handed to the base fragment's injector.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
