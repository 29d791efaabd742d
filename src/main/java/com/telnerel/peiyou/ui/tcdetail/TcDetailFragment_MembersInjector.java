/*
 * Gives TcDetailFragment its presenter. injectMembers rejects a null fragment, then passes the
 * presenter provider to BaseMvpFragment_MembersInjector.injectMPresenter. The fragment starts this
 * from initInject through the app's fragment component.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TcDetailFragment_MembersInjector implements MembersInjector<TcDetailFragment> {
  private final Provider<TcDetailPresenter> mPresenterProvider;

  public TcDetailFragment_MembersInjector(Provider<TcDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TcDetailFragment> create(
      Provider<TcDetailPresenter> mPresenterProvider) {
    return new TcDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TcDetailFragment instance) {
    // A null fragment throws a NullPointerException with this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
