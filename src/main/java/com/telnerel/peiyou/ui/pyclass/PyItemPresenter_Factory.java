/*
 * Builds PyItemPresenter instances for Dagger. get() creates a new presenter and runs the stored
 * MembersInjector on it before returning it, so each call gives a fresh instance. create wraps an
 * injector in this factory.
 */
package com.telnerel.peiyou.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A creator of {@link PyItemPresenter}.
 *
 */
public final class PyItemPresenter_Factory
    implements Factory<PyItemPresenter>  {
  private final MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector;

  public PyItemPresenter_Factory(
      MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
    this.pyItemPresenterMembersInjector = pyItemPresenterMembersInjector;
  }

  @Override
  public PyItemPresenter get() {
    return MembersInjectors.injectMembers(
        pyItemPresenterMembersInjector, new PyItemPresenter());
  }

  public static Factory<PyItemPresenter> create(
      MembersInjector<PyItemPresenter> pyItemPresenterMembersInjector) {
    return new PyItemPresenter_Factory(pyItemPresenterMembersInjector);
  }
}
