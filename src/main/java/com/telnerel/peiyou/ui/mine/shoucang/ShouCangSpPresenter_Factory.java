/*
 * Produces ShouCangSpPresenter instances for injection. get() constructs a new presenter, then
 * runs the held members injector on it before returning it.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangSpPresenter_Factory implements Factory<ShouCangSpPresenter> {
  private final MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector;

  public ShouCangSpPresenter_Factory(
      MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
    this.shouCangSpPresenterMembersInjector = shouCangSpPresenterMembersInjector;
  }

  @Override
  public ShouCangSpPresenter get() {
    // A new presenter is built on every call; the factory caches none.
    return MembersInjectors.injectMembers(
        shouCangSpPresenterMembersInjector, new ShouCangSpPresenter());
  }

  public static Factory<ShouCangSpPresenter> create(
      MembersInjector<ShouCangSpPresenter> shouCangSpPresenterMembersInjector) {
    return new ShouCangSpPresenter_Factory(shouCangSpPresenterMembersInjector);
  }
}
