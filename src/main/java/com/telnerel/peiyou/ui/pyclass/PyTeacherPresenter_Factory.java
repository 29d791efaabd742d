/*
 * Builds PyTeacherPresenter for dagger. Each get call constructs a new presenter and runs the
 * stored members injector on it before returning it.
 */
package com.telnerel.peiyou.ui.pyclass;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PyTeacherPresenter_Factory implements Factory<PyTeacherPresenter> {
  private final MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector;

  public PyTeacherPresenter_Factory(
      MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
    this.pyTeacherPresenterMembersInjector = pyTeacherPresenterMembersInjector;
  }

  @Override
  public PyTeacherPresenter get() {
    // injectMembers returns the same instance it was given, so the caller receives the injected
    // presenter.
    return MembersInjectors.injectMembers(pyTeacherPresenterMembersInjector, new PyTeacherPresenter());
  }

  public static Factory<PyTeacherPresenter> create(
      MembersInjector<PyTeacherPresenter> pyTeacherPresenterMembersInjector) {
    return new PyTeacherPresenter_Factory(pyTeacherPresenterMembersInjector);
  }
}
