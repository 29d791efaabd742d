/*
 * Fills the injected mainApis field of an existing XinLiTjPresenter from a Provider, taking a
 * value from the provider on every call.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiTjPresenter_MembersInjector
    implements MembersInjector<XinLiTjPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public XinLiTjPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<XinLiTjPresenter> create(Provider<MainApis> mainApisProvider) {
    return new XinLiTjPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(XinLiTjPresenter instance) {
    // A null instance is rejected with a NullPointerException; the static injectMainApis does the
    // same assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = this.mainApisProvider.get();
  }

  public static void injectMainApis(
      XinLiTjPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
