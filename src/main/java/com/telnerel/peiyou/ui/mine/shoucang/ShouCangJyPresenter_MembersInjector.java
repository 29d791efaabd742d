/*
 * Fills ShouCangJyPresenter's mainApis field from its provider. The instance method and the static
 * helper make the same assignment, and the helper serves callers that hold only a provider.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ShouCangJyPresenter_MembersInjector implements MembersInjector<ShouCangJyPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangJyPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangJyPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new ShouCangJyPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangJyPresenter instance) {
    // A null presenter fails here with a clear message rather than at the field write.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(ShouCangJyPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
