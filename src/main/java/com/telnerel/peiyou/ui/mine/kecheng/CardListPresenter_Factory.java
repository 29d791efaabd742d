/*
 * Builds CardListPresenter instances for Dagger. get() calls the no-argument constructor and then
 * runs the members injector, so every call yields a new presenter with mainApis already set.
 * create is a static shortcut for the constructor.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final MembersInjector<CardListPresenter> cardListPresenterMembersInjector;

  public CardListPresenter_Factory(
      MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
    this.cardListPresenterMembersInjector = cardListPresenterMembersInjector;
  }

  @Override
  public CardListPresenter get() {
    return MembersInjectors.injectMembers(
        cardListPresenterMembersInjector, new CardListPresenter());
  }

  public static Factory<CardListPresenter> create(
      MembersInjector<CardListPresenter> cardListPresenterMembersInjector) {
    return new CardListPresenter_Factory(cardListPresenterMembersInjector);
  }
}
