/*
 * Gives Dagger a LiveFragment by delegating to PageModule.providLiveFragment. This class holds
 * only the module and caches nothing between get() calls.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.live.LiveFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidLiveFragmentFactory implements Factory<LiveFragment> {
  private final PageModule module;

  public PageModule_ProvidLiveFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public LiveFragment get() {
    // A null result stops here with NullPointerException carrying this message, instead of leaving
    // a null LiveFragment for the consumer.
    return Preconditions.checkNotNull(
        module.providLiveFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LiveFragment> create(PageModule module) {
    return new PageModule_ProvidLiveFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providLiveFragment()}. */
  public static LiveFragment proxyProvidLiveFragment(PageModule instance) {
    return instance.providLiveFragment();
  }
}
