/*
 * Fills a presenter's mainApis from the provider. injectMembers does this after a null check,
 * while the static injectMainApis sets the same field without that check.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TcMuluPresenter_MembersInjector implements MembersInjector<TcMuluPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public TcMuluPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<TcMuluPresenter> create(Provider<MainApis> mainApisProvider) {
    return new TcMuluPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(TcMuluPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked on every injection, so whether presenters share one MainApis depends
    // on that provider.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(TcMuluPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
