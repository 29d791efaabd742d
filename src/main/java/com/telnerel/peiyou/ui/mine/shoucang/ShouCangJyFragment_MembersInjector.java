/*
 * Supplies ShouCangJyFragment's presenter through the base MVP fragment's injection helper,
 * because the presenter field is declared on that base class.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ShouCangJyFragment_MembersInjector implements MembersInjector<ShouCangJyFragment> {
  private final Provider<ShouCangJyPresenter> mPresenterProvider;

  public ShouCangJyFragment_MembersInjector(Provider<ShouCangJyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangJyFragment> create(Provider<ShouCangJyPresenter> mPresenterProvider) {
    return new ShouCangJyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangJyFragment instance) {
    // A null fragment fails at once with this message instead of at the field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
