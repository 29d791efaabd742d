/*
 * Supplies a CardFragment's presenter by handing the fragment and the held provider to the base
 * fragment's presenter injector.
 */
package com.telnerel.peiyou.ui.mine.card;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CardFragment_MembersInjector implements MembersInjector<CardFragment> {
  private final Provider<CardTypePresenter> mPresenterProvider;

  public CardFragment_MembersInjector(Provider<CardTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CardFragment> create(
      Provider<CardTypePresenter> mPresenterProvider) {
    return new CardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardFragment instance) {
    // A null fragment fails here with this message before any injection is attempted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
