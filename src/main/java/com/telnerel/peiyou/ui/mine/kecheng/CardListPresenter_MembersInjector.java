/*
 * Sets the mainApis field on an already constructed CardListPresenter, taking a value from the
 * provider on each call. injectMembers rejects a null presenter with a NullPointerException.
 * injectMainApis makes the same assignment for callers that hold the provider directly.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListPresenter_MembersInjector
    implements MembersInjector<CardListPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public CardListPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<CardListPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new CardListPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(CardListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(
      CardListPresenter instance, Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
