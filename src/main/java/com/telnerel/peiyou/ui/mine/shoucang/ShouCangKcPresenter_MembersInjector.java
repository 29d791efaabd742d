/*
 * Fills the injected mainApis field of a ShouCangKcPresenter from a provider. injectMembers
 * rejects a null presenter and then assigns the provider's value. The static injectMainApis does
 * the same assignment without the null check.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangKcPresenter_MembersInjector
    implements MembersInjector<ShouCangKcPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangKcPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangKcPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangKcPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangKcPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether presenters share one AuthorApis
    // depends only on that provider.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(
      ShouCangKcPresenter instance, Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
