/*
 * Supplies XinLiItemPresenter instances for Dagger: get creates a presenter with the no-argument
 * constructor and then runs the members injector on it, so mainApis is set before the presenter is
 * returned.
 */
package com.telnerel.peiyou.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiItemPresenter_Factory implements Factory<XinLiItemPresenter> {
  private final MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector;

  public XinLiItemPresenter_Factory(
      MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
    this.xinLiItemPresenterMembersInjector = xinLiItemPresenterMembersInjector;
  }

  @Override
  public XinLiItemPresenter get() {
    // Each call returns a new presenter; this factory caches nothing.
    return MembersInjectors.injectMembers(
        xinLiItemPresenterMembersInjector, new XinLiItemPresenter());
  }

  public static Factory<XinLiItemPresenter> create(
      MembersInjector<XinLiItemPresenter> xinLiItemPresenterMembersInjector) {
    return new XinLiItemPresenter_Factory(xinLiItemPresenterMembersInjector);
  }
}
