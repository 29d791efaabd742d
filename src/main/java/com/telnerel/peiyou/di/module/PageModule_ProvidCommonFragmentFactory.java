/*
 * Supplies CommonClassFragment to Dagger through PageModule.providCommonFragment, called fresh on
 * every get(), so each call gives a new fragment. create() builds the factory, and the static
 * proxy skips the null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.common.CommonClassFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidCommonFragmentFactory
    implements Factory<CommonClassFragment> {
  private final PageModule module;

  public PageModule_ProvidCommonFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public CommonClassFragment get() {
    // A null from providCommonFragment raises a NullPointerException with this message rather than
    // reaching the caller.
    return Preconditions.checkNotNull(
        module.providCommonFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonClassFragment> create(PageModule module) {
    return new PageModule_ProvidCommonFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providCommonFragment()}. */
  public static CommonClassFragment proxyProvidCommonFragment(PageModule instance) {
    return instance.providCommonFragment();
  }
}
