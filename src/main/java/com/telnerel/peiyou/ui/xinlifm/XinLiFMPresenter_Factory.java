/*
 * Dagger factory for XinLiFMPresenter. Each get builds a new presenter with the no-argument
 * constructor and runs the members injector on it to fill its @Inject field. create wraps an
 * injector in a factory.
 */
package com.telnerel.peiyou.ui.xinlifm;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class XinLiFMPresenter_Factory implements Factory<XinLiFMPresenter> {
  private final MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector;

  public XinLiFMPresenter_Factory(
      MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector) {
    this.xinLiFMPresenterMembersInjector = xinLiFMPresenterMembersInjector;
  }

  @Override
  public XinLiFMPresenter get() {
    // A new instance on every call. The injector's work is done before the presenter is returned.
    return MembersInjectors.injectMembers(
        xinLiFMPresenterMembersInjector, new XinLiFMPresenter());
  }

  public static Factory<XinLiFMPresenter> create(
      MembersInjector<XinLiFMPresenter> xinLiFMPresenterMembersInjector) {
    return new XinLiFMPresenter_Factory(xinLiFMPresenterMembersInjector);
  }
}
