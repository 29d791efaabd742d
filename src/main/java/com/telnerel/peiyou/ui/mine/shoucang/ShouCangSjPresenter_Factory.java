/*
 * Builds ShouCangSjPresenter instances for injection. Each get() creates a new presenter with the
 * no-argument constructor, then runs the supplied members injector over it before returning it.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangSjPresenter_Factory implements Factory<ShouCangSjPresenter> {
  private final MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector;

  public ShouCangSjPresenter_Factory(
      MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
    this.shouCangSjPresenterMembersInjector = shouCangSjPresenterMembersInjector;
  }

  @Override
  public ShouCangSjPresenter get() {
    // The factory keeps no presenter, so every call yields a fresh instance.
    return MembersInjectors.injectMembers(
        shouCangSjPresenterMembersInjector, new ShouCangSjPresenter());
  }

  public static Factory<ShouCangSjPresenter> create(
      MembersInjector<ShouCangSjPresenter> shouCangSjPresenterMembersInjector) {
    return new ShouCangSjPresenter_Factory(shouCangSjPresenterMembersInjector);
  }
}
