/*
 * Injects a XinLiTjFragment by passing the presenter provider to BaseMvpFragment_MembersInjector,
 * which sets the mPresenter field inherited from BaseMvpFragment.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class XinLiTjFragment_MembersInjector
    implements MembersInjector<XinLiTjFragment> {
  private final Provider<XinLiTjPresenter> mPresenterProvider;

  public XinLiTjFragment_MembersInjector(Provider<XinLiTjPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XinLiTjFragment> create(
      Provider<XinLiTjPresenter> mPresenterProvider) {
    return new XinLiTjFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XinLiTjFragment instance) {
    // A null fragment is rejected with a NullPointerException before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
