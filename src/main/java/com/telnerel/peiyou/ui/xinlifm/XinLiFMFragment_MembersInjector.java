/*
 * Dagger members injector for XinLiFMFragment. injectMembers rejects a null fragment, then passes
 * the presenter provider to BaseMvpFragment_MembersInjector.injectMPresenter, which fills the
 * fragment's presenter.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class XinLiFMFragment_MembersInjector
    implements MembersInjector<XinLiFMFragment> {
  private final Provider<XinLiFMPresenter> mPresenterProvider;

  public XinLiFMFragment_MembersInjector(Provider<XinLiFMPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiFMFragment> create(
      Provider<XinLiFMPresenter> mPresenterProvider) {
    return new XinLiFMFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiFMFragment instance) {
    // Fails fast with this message instead of injecting into nothing.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
