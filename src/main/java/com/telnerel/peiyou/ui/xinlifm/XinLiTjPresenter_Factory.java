/*
 * Produces XinLiTjPresenter instances for Dagger: get builds one with the no-argument constructor
 * and then passes it through the members injector, which fills its injected fields such as
 * mainApis, so each call returns a new, fully injected presenter.
 */
package com.telnerel.peiyou.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiTjPresenter_Factory implements Factory<XinLiTjPresenter> {
  private final MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector;

  public XinLiTjPresenter_Factory(
      MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
    this.xinLiTjPresenterMembersInjector = xinLiTjPresenterMembersInjector;
  }

  @Override
  public XinLiTjPresenter get() {
    return MembersInjectors.injectMembers(
        xinLiTjPresenterMembersInjector, new XinLiTjPresenter());
  }

  public static Factory<XinLiTjPresenter> create(
      MembersInjector<XinLiTjPresenter> xinLiTjPresenterMembersInjector) {
    return new XinLiTjPresenter_Factory(xinLiTjPresenterMembersInjector);
  }
}
