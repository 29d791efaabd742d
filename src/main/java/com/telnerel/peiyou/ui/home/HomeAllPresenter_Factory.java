/*
 * Creates HomeAllPresenter objects: each get() builds a new instance with the no-arg constructor
 * and runs the members injector on it, so mainApis is set before the caller sees the presenter.
 */
package com.telnerel.peiyou.ui.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomeAllPresenter_Factory implements Factory<HomeAllPresenter> {
  private final MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector;

  public HomeAllPresenter_Factory(MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
    this.homeAllPresenterMembersInjector = homeAllPresenterMembersInjector;
  }

  @Override
  public HomeAllPresenter get() {
    // A new presenter on every call; nothing is cached here.
    return MembersInjectors.injectMembers(homeAllPresenterMembersInjector, new HomeAllPresenter());
  }

  public static Factory<HomeAllPresenter> create(
      MembersInjector<HomeAllPresenter> homeAllPresenterMembersInjector) {
    return new HomeAllPresenter_Factory(homeAllPresenterMembersInjector);
  }
}
