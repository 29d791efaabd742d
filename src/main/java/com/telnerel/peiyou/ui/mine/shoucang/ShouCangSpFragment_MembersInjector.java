/*
 * Gives a ShouCangSpFragment its presenter: injectMembers passes the held presenter provider to
 * the base fragment's injection helper.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSpFragment_MembersInjector implements MembersInjector<ShouCangSpFragment> {
  private final Provider<ShouCangSpPresenter> mPresenterProvider;

  public ShouCangSpFragment_MembersInjector(Provider<ShouCangSpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShouCangSpFragment> create(
      Provider<ShouCangSpPresenter> mPresenterProvider) {
    return new ShouCangSpFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShouCangSpFragment instance) {
    // A null fragment fails fast with NullPointerException, and nothing is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the base fragment's helper, not assigned in this class.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
