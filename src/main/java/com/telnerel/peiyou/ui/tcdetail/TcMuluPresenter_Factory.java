/*
 * Supplies presenters. Each get builds a new one with the no-argument constructor and runs the
 * members injector on it, so mainApis is filled before the caller receives it.
 */
package com.telnerel.peiyou.ui.tcdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TcMuluPresenter_Factory implements Factory<TcMuluPresenter> {
  private final MembersInjector<TcMuluPresenter> tcMuluPresenterMembersInjector;

  public TcMuluPresenter_Factory(MembersInjector<TcMuluPresenter> tcMuluPresenterMembersInjector) {
    this.tcMuluPresenterMembersInjector = tcMuluPresenterMembersInjector;
  }

  @Override
  public TcMuluPresenter get() {
    // injectMembers hands back the same instance it injected.
    return MembersInjectors.injectMembers(
        tcMuluPresenterMembersInjector, new TcMuluPresenter());
  }

  public static Factory<TcMuluPresenter> create(
      MembersInjector<TcMuluPresenter> tcMuluPresenterMembersInjector) {
    return new TcMuluPresenter_Factory(tcMuluPresenterMembersInjector);
  }
}
