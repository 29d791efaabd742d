/*
 * Fills the injected mainApis field of a TcDetailPresenter from a Provider, so the presenter gets
 * its API object after it is constructed.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TcDetailPresenter}.
 */
public final class TcDetailPresenter_MembersInjector implements MembersInjector<TcDetailPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public TcDetailPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<TcDetailPresenter> create(Provider<MainApis> mainApisProvider) {
    return new TcDetailPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(TcDetailPresenter instance) {
    // A null instance is rejected with an exception before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Static one-field form: it takes a value from the provider and does no null check, so a null
   * instance fails on the field write.
   */
  public static void injectMainApis(TcDetailPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
