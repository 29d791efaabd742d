/*
 * Builds MainPresenter objects for Dagger: each get call creates a new presenter with its
 * no-argument constructor, then runs the stored members injector on it.
 */
package com.telnerel.peiyou.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
  }

  @Override
  public MainPresenter get() {
    // injectMembers applies the injector to the new presenter and returns that same instance.
    return MembersInjectors.injectMembers(mainPresenterMembersInjector, new MainPresenter());
  }

  /**
   * Static entry point that wraps the injector in a new factory.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector) {
    return new MainPresenter_Factory(mainPresenterMembersInjector);
  }
}
