/*
 * Wraps PageModule.providKcFragment as a Dagger factory. The module is fixed at construction, and
 * each get() asks it again for a KcFragment.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.kc.KcFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidKcFragmentFactory implements Factory<KcFragment> {
  private final PageModule module;

  public PageModule_ProvidKcFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public KcFragment get() {
    // Any null the module returns becomes a NullPointerException here, so injected fields never
    // receive null from this path.
    return Preconditions.checkNotNull(
        module.providKcFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KcFragment> create(PageModule module) {
    return new PageModule_ProvidKcFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providKcFragment()}. */
  public static KcFragment proxyProvidKcFragment(PageModule instance) {
    return instance.providKcFragment();
  }
}
