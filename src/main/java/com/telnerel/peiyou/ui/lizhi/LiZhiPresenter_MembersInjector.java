/*
 * Fills the injected mainApis field of a LiZhiPresenter from a provider. injectMembers rejects a
 * null presenter and then assigns the result of the provider's get. injectMainApis does the same
 * assignment without the null check. Each call asks the provider again, so whether presenters
 * share one MainApis depends on that provider.
 */
package com.telnerel.peiyou.ui.lizhi;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LiZhiPresenter_MembersInjector implements MembersInjector<LiZhiPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public LiZhiPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<LiZhiPresenter> create(Provider<MainApis> mainApisProvider) {
    return new LiZhiPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(LiZhiPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(LiZhiPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
