package com.telnerel.peiyou.ui.tcdetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a new {@link TcDetailPresenter} with
 * {@link MembersInjector#injectMembers} applied. This allows dependencies to be injected while its
 * dependency graph can be controlled by Dagger.
 */
public final class TcDetailPresenter_Factory implements Factory<TcDetailPresenter> {
  /**
   * Each get() builds a new presenter, so presenters are never shared through this factory.
   */
  private final MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector;

  public TcDetailPresenter_Factory(
      MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector) {
    this.tcDetailPresenterMembersInjector = tcDetailPresenterMembersInjector;
  }

  @Override
  public TcDetailPresenter get() {
    // mainApis is injected before the instance is returned, so callers never receive a presenter
    // with that field still unset.
    return MembersInjectors.injectMembers(tcDetailPresenterMembersInjector, new TcDetailPresenter());
  }

  /**
   * Static entry point that wraps the members injector in a factory.
   */
  public static Factory<TcDetailPresenter> create(
      MembersInjector<TcDetailPresenter> tcDetailPresenterMembersInjector) {
    return new TcDetailPresenter_Factory(tcDetailPresenterMembersInjector);
  }
}
