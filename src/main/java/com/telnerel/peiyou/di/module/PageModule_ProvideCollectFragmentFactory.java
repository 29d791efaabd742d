/*
 * Supplies a CollectQueFragment to Dagger through PageModule.provideCollectFragment. Both create
 * and the public constructor bind the module once, and each get() then calls the module method
 * again.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.questionbank.CollectQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideCollectFragmentFactory implements Factory<CollectQueFragment> {
  private final PageModule module;

  public PageModule_ProvideCollectFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public CollectQueFragment get() {
    return Preconditions.checkNotNull(
        module.provideCollectFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollectQueFragment> create(PageModule module) {
    return new PageModule_ProvideCollectFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideCollectFragment()}. */
  public static CollectQueFragment proxyProvideCollectFragment(PageModule instance) {
    // This static route skips the null check applied in get(), so whatever the module returns,
    // null included, reaches the caller.
    return instance.provideCollectFragment();
  }
}
