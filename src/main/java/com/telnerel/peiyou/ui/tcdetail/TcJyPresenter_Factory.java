package com.telnerel.peiyou.ui.tcdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a new {@link TcJyPresenter} with
 * {@link MembersInjector#injectMembers} applied. This allows dependencies to be injected while its
 * dependency graph can be controlled by Dagger.
 */
public final class TcJyPresenter_Factory implements Factory<TcJyPresenter> {
  /**
   * Each get() returns a new, separately injected presenter.
   */
  private final MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector;

  public TcJyPresenter_Factory(MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector) {
    this.tcJyPresenterMembersInjector = tcJyPresenterMembersInjector;
  }

  @Override
  public TcJyPresenter get() {
    // mainApis is set before the presenter is handed out.
    return MembersInjectors.injectMembers(tcJyPresenterMembersInjector, new TcJyPresenter());
  }

  /**
   * Static entry point that wraps the members injector in a factory.
   */
  public static Factory<TcJyPresenter> create(
      MembersInjector<TcJyPresenter> tcJyPresenterMembersInjector) {
    return new TcJyPresenter_Factory(tcJyPresenterMembersInjector);
  }
}
