/*
 * Turns PageModule.provideMineFragment into a Dagger factory that holds only the module. Each
 * get() calls the method once more, with no caching.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideMineFragmentFactory implements Factory<MineFragment> {
  private final PageModule module;

  public PageModule_ProvideMineFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public MineFragment get() {
    // Throws NullPointerException with this message when the module returns null, so consumers
    // never see a null MineFragment from this factory.
    return Preconditions.checkNotNull(
        module.provideMineFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineFragment> create(PageModule module) {
    return new PageModule_ProvideMineFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideMineFragment()}. */
  public static MineFragment proxyProvideMineFragment(PageModule instance) {
    return instance.provideMineFragment();
  }
}
