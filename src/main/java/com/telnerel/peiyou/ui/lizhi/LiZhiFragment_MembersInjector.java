/*
 * Supplies a LiZhiFragment with its presenter through Dagger's MembersInjector contract.
 * injectMembers rejects a null fragment, then passes the provider to the base fragment's injector,
 * which sets the inherited mPresenter field. The presenter field therefore lives in
 * BaseMvpFragment, not in the fragment itself.
 */
package com.telnerel.peiyou.ui.lizhi;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LiZhiFragment_MembersInjector implements MembersInjector<LiZhiFragment> {
  private final Provider<LiZhiPresenter> mPresenterProvider;

  public LiZhiFragment_MembersInjector(Provider<LiZhiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiZhiFragment> create(
      Provider<LiZhiPresenter> mPresenterProvider) {
    return new LiZhiFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiZhiFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
