/*
 * Injects the fragment by passing it to the base fragment's injector, which sets its presenter
 * from the provider. A null instance fails at once with a NullPointerException carrying the
 * message below.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TcMuluFragment_MembersInjector implements MembersInjector<TcMuluFragment> {
  private final Provider<TcMuluPresenter> mPresenterProvider;

  /**
   * Keeps the provider, so each injection asks it for a presenter.
   */
  public TcMuluFragment_MembersInjector(Provider<TcMuluPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TcMuluFragment> create(
      Provider<TcMuluPresenter> mPresenterProvider) {
    return new TcMuluFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TcMuluFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
