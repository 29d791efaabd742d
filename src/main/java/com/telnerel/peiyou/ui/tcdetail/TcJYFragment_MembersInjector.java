/*
 * Fills the mPresenter field of a TcJYFragment from a Provider of TcJyPresenter by passing the
 * work to the base fragment's injector.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TcJYFragment}.
 */
public final class TcJYFragment_MembersInjector implements MembersInjector<TcJYFragment> {
  private final Provider<TcJyPresenter> mPresenterProvider;

  public TcJYFragment_MembersInjector(Provider<TcJyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TcJYFragment> create(
      Provider<TcJyPresenter> mPresenterProvider) {
    return new TcJYFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TcJYFragment instance) {
    // A null fragment fails here with an exception before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is declared in BaseMvpFragment, so the base class injector does the assignment.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
