/*
 * Fills a HomeAllPresenter's mainApis field from a Provider, asking the provider again on each
 * injection. injectMembers rejects a null presenter with NullPointerException, while the static
 * injectMainApis makes the same assignment without that check.
 */
package com.telnerel.peiyou.ui.home;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeAllPresenter_MembersInjector implements MembersInjector<HomeAllPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public HomeAllPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<HomeAllPresenter> create(Provider<MainApis> mainApisProvider) {
    return new HomeAllPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(HomeAllPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether presenters share one MainApis depends on the provider's scope, not on this class.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(HomeAllPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
