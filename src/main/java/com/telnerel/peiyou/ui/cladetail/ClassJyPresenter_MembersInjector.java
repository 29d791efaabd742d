/*
 * Sets the mainApis field of a ClassJyPresenter from a held Provider of MainApis, through either
 * an injector instance or a static helper. The provider is asked again on every injection.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassJyPresenter_MembersInjector implements MembersInjector<ClassJyPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public ClassJyPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ClassJyPresenter> create(Provider<MainApis> mainApisProvider) {
    return new ClassJyPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ClassJyPresenter instance) {
    // A null target fails at once with a descriptive NullPointerException instead of failing later
    // at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * This static form has no null check, so a null instance throws NullPointerException at the
   * assignment.
   */
  public static void injectMainApis(ClassJyPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
