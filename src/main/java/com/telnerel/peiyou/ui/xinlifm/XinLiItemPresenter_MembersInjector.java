/*
 * Assigns the mainApis field of a XinLiItemPresenter from a Provider. injectMembers is the path
 * the factory uses, and injectMainApis performs the same assignment as a static helper for callers
 * that hold only the provider.
 */
package com.telnerel.peiyou.ui.xinlifm;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class XinLiItemPresenter_MembersInjector
    implements MembersInjector<XinLiItemPresenter> {
  private final Provider<MainApis> mainApisProvider;

  public XinLiItemPresenter_MembersInjector(Provider<MainApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<XinLiItemPresenter> create(Provider<MainApis> mainApisProvider) {
    return new XinLiItemPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(XinLiItemPresenter instance) {
    // A null instance fails at once with a NullPointerException carrying this message, before the
    // field write is reached.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // get() is called on every injection, so whether presenters share one MainApis depends on the
    // provider's scope.
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(XinLiItemPresenter instance,
      Provider<MainApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
