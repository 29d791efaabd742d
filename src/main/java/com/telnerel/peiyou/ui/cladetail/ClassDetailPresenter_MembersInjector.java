/*
 * Sets ClassDetailPresenter's injected MainApis field from a provider. injectMembers does this for
 * a presenter handed to the injector object. The static injectMainApis sets the same field on a
 * given instance without needing an injector object.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassDetailPresenter_MembersInjector
    implements MembersInjector<ClassDetailPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public ClassDetailPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ClassDetailPresenter> create(Provider<MainApis> mainApisProvider) {
    return new ClassDetailPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ClassDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked once per injection, so whether presenters share one MainApis depends
    // on that provider.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(
      ClassDetailPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
