/*
 * Builds ClassDetailPresenter instances for injection. Each get creates a new presenter with the
 * no-argument constructor and passes it through the stored members injector, which fills its
 * injected fields before it is returned.
 */
package com.telnerel.peiyou.ui.cladetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassDetailPresenter_Factory implements Factory<ClassDetailPresenter> {
  private final MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector;

  public ClassDetailPresenter_Factory(
      MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector) {
    this.classDetailPresenterMembersInjector = classDetailPresenterMembersInjector;
  }

  @Override
  public ClassDetailPresenter get() {
    // Nothing is cached, so every get yields a separate presenter.
    return MembersInjectors.injectMembers(
        classDetailPresenterMembersInjector, new ClassDetailPresenter());
  }

  public static Factory<ClassDetailPresenter> create(
      MembersInjector<ClassDetailPresenter> classDetailPresenterMembersInjector) {
    return new ClassDetailPresenter_Factory(classDetailPresenterMembersInjector);
  }
}
