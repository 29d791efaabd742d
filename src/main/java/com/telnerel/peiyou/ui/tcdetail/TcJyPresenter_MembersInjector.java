/*
 * Fills the injected mainApis field of a TcJyPresenter from a Provider after the presenter is
 * built.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link TcJyPresenter}.
 */
public final class TcJyPresenter_MembersInjector implements MembersInjector<TcJyPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public TcJyPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<TcJyPresenter> create(Provider<MainApis> mainApisProvider) {
    return new TcJyPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(TcJyPresenter instance) {
    // A null instance is rejected with an exception before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Static one-field form: it gets a value from the provider and does no null check, so a null
   * instance fails on the field write.
   */
  public static void injectMainApis(TcJyPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
