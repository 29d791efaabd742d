/*
 * Builds a new ShouCangJyPresenter on each get and runs the member injector on it, so mainApis is
 * set before the presenter is returned.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangJyPresenter_Factory implements Factory<ShouCangJyPresenter> {
  private final MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector;

  public ShouCangJyPresenter_Factory(
      MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
    this.shouCangJyPresenterMembersInjector = shouCangJyPresenterMembersInjector;
  }

  @Override
  public ShouCangJyPresenter get() {
    // injectMembers returns the same instance it was given once the injection is done.
    return MembersInjectors.injectMembers(shouCangJyPresenterMembersInjector, new ShouCangJyPresenter());
  }

  public static Factory<ShouCangJyPresenter> create(
      MembersInjector<ShouCangJyPresenter> shouCangJyPresenterMembersInjector) {
    return new ShouCangJyPresenter_Factory(shouCangJyPresenterMembersInjector);
  }
}
