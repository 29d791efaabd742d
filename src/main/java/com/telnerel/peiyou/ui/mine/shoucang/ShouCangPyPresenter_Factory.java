/*
 * Supplies ShouCangPyPresenter instances to the injection graph. Each get builds a presenter with
 * the no-argument constructor and runs the stored members injector over it before returning it.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShouCangPyPresenter_Factory implements Factory<ShouCangPyPresenter> {
  private final MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector;

  public ShouCangPyPresenter_Factory(
      MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
    this.shouCangPyPresenterMembersInjector = shouCangPyPresenterMembersInjector;
  }

  @Override
  public ShouCangPyPresenter get() {
    // Every call produces a fresh presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        shouCangPyPresenterMembersInjector, new ShouCangPyPresenter());
  }

  public static Factory<ShouCangPyPresenter> create(
      MembersInjector<ShouCangPyPresenter> shouCangPyPresenterMembersInjector) {
    return new ShouCangPyPresenter_Factory(shouCangPyPresenterMembersInjector);
  }
}
