/*
 * Builds LiZhiPresenter instances for Dagger. Each call to get creates a new presenter with the
 * no-argument constructor and runs the members injector on it, which fills the injected mainApis
 * field before the presenter is returned.
 */
package com.telnerel.peiyou.ui.lizhi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LiZhiPresenter_Factory implements Factory<LiZhiPresenter> {
  private final MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector;

  public LiZhiPresenter_Factory(MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
    this.liZhiPresenterMembersInjector = liZhiPresenterMembersInjector;
  }

  @Override
  public LiZhiPresenter get() {
    return MembersInjectors.injectMembers(liZhiPresenterMembersInjector, new LiZhiPresenter());
  }

  public static Factory<LiZhiPresenter> create(
      MembersInjector<LiZhiPresenter> liZhiPresenterMembersInjector) {
    return new LiZhiPresenter_Factory(liZhiPresenterMembersInjector);
  }
}
