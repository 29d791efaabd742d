/*
 * Creates a fresh ClassJyPresenter on each get through its no-argument constructor. It runs the
 * stored members injector on the presenter, so its injected fields are filled before it reaches
 * the caller.
 */
package com.telnerel.peiyou.ui.cladetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ClassJyPresenter_Factory implements Factory<ClassJyPresenter> {
  private final MembersInjector<ClassJyPresenter> classJyPresenterMembersInjector;

  public ClassJyPresenter_Factory(
      MembersInjector<ClassJyPresenter> classJyPresenterMembersInjector) {
    this.classJyPresenterMembersInjector = classJyPresenterMembersInjector;
  }

  @Override
  public ClassJyPresenter get() {
    // No instance is reused, so two gets give two presenters with separate state.
    return MembersInjectors.injectMembers(
        classJyPresenterMembersInjector, new ClassJyPresenter());
  }

  public static Factory<ClassJyPresenter> create(
      MembersInjector<ClassJyPresenter> classJyPresenterMembersInjector) {
    return new ClassJyPresenter_Factory(classJyPresenterMembersInjector);
  }
}
