/*
 * Fills the mainApis field of a ClassMuluPresenter from the held Provider, which
 * ClassMuluPresenter_Factory can take as its members injector. Each injection calls get() on the
 * provider again.
 */
package com.telnerel.peiyou.ui.cladetail;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassMuluPresenter_MembersInjector implements MembersInjector<ClassMuluPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public ClassMuluPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<ClassMuluPresenter> create(Provider<MainApis> mainApisProvider) {
    return new ClassMuluPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(ClassMuluPresenter instance) {
    // Rejects a null target with a descriptive NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mainApis = mainApisProvider.get();
  }

  /**
   * Unlike injectMembers, this static form has no null check.
   */
  public static void injectMainApis(ClassMuluPresenter instance, Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
