/*
 * Fills the mainApis field of a XinLiFMPresenter from a Provider<MainApis>, either through the
 * MembersInjector interface or through a static helper. Each call asks the provider again, so
 * whether instances are shared depends on that provider.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XinLiFMPresenter_MembersInjector implements MembersInjector<XinLiFMPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public XinLiFMPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<XinLiFMPresenter> create(Provider<MainApis> mainApisProvider) {
    return new XinLiFMPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(XinLiFMPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check, so a null instance fails with a
   * NullPointerException on the field write.
   */
  public static void injectMainApis(XinLiFMPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
