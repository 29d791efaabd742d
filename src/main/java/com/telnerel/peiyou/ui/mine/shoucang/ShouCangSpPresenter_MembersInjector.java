/*
 * Assigns the injected mainApis field of a ShouCangSpPresenter from a provider. The instance
 * method rejects null first; the static injectMainApis writes the field without that check.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShouCangSpPresenter_MembersInjector implements MembersInjector<ShouCangSpPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public ShouCangSpPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ShouCangSpPresenter> create(
      Provider<AuthorApis> mainApisProvider) {
    return new ShouCangSpPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ShouCangSpPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider anew, so any sharing of AuthorApis between presenters
    // depends on the provider's scope.
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * With a null instance, the field write itself throws NullPointerException.
   */
  public static void injectMainApis(ShouCangSpPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
