/*
 * Builds ClassMuluPresenter instances for injection. Each get() calls the no-argument constructor
 * and then runs the held members injector on the new object, so every call returns a fresh
 * presenter.
 */
package com.telnerel.peiyou.ui.cladetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassMuluPresenter_Factory implements Factory<ClassMuluPresenter> {
  private final MembersInjector<ClassMuluPresenter> classMuluPresenterMembersInjector;

  public ClassMuluPresenter_Factory(
      MembersInjector<ClassMuluPresenter> classMuluPresenterMembersInjector) {
    this.classMuluPresenterMembersInjector = classMuluPresenterMembersInjector;
  }

  @Override
  public ClassMuluPresenter get() {
    // Members are injected before the presenter is returned, so mainApis is already set when a
    // caller first uses it.
    return MembersInjectors.injectMembers(
        classMuluPresenterMembersInjector, new ClassMuluPresenter());
  }

  public static Factory<ClassMuluPresenter> create(
      MembersInjector<ClassMuluPresenter> classMuluPresenterMembersInjector) {
    return new ClassMuluPresenter_Factory(classMuluPresenterMembersInjector);
  }
}
