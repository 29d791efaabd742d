/*
 * Dagger members injector that sets the fragment's presenter from a Provider. initInject in
 * CardListFragment reaches it through the fragment component, and the assignment is left to the
 * base class injector, which owns the presenter field.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CardListFragment_MembersInjector implements MembersInjector<CardListFragment> {
  private final Provider<CardListPresenter> mPresenterProvider;

  public CardListFragment_MembersInjector(Provider<CardListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardListFragment> create(
      Provider<CardListPresenter> mPresenterProvider) {
    return new CardListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
