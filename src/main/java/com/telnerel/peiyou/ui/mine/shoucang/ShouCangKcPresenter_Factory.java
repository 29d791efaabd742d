/*
 * Supplies ShouCangKcPresenter instances to the injection graph. Each get builds a presenter with
 * the no-argument constructor and runs the stored members injector over it before returning it.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangKcPresenter_Factory implements Factory<ShouCangKcPresenter> {
  private final MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector;

  public ShouCangKcPresenter_Factory(
      MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
    this.shouCangKcPresenterMembersInjector = shouCangKcPresenterMembersInjector;
  }

  @Override
  public ShouCangKcPresenter get() {
    // Every call produces a fresh presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        shouCangKcPresenterMembersInjector, new ShouCangKcPresenter());
  }

  public static Factory<ShouCangKcPresenter> create(
      MembersInjector<ShouCangKcPresenter> shouCangKcPresenterMembersInjector) {
    return new ShouCangKcPresenter_Factory(shouCangKcPresenterMembersInjector);
  }
}
