/*
 * Builds PyDetailPresenter instances for Dagger. get() creates a new presenter with the
 * no-argument constructor and runs the stored MembersInjector on it before returning it, so each
 * call returns a fresh instance. create is the static way to wrap an injector in this factory.
 */
package com.telnerel.peiyou.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A creator of {@link PyDetailPresenter}.
 *
 */
public final class PyDetailPresenter_Factory
    implements Factory<PyDetailPresenter>  {
  private final MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector;

  public PyDetailPresenter_Factory(
      MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
    this.pyDetailPresenterMembersInjector = pyDetailPresenterMembersInjector;
  }

  @Override
  public PyDetailPresenter get() {
    return MembersInjectors.injectMembers(
        pyDetailPresenterMembersInjector, new PyDetailPresenter());
  }

  public static Factory<PyDetailPresenter> create(
      MembersInjector<PyDetailPresenter> pyDetailPresenterMembersInjector) {
    return new PyDetailPresenter_Factory(pyDetailPresenterMembersInjector);
  }
}
