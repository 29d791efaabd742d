/*
 * Supplies Dagger with a WrongQueFragment from PageModule.provideWrongFragment. The module
 * reference is the only state; it is set once at construction and reused by each get() call.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.questionbank.WrongQueFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideWrongFragmentFactory implements Factory<WrongQueFragment> {
  private final PageModule module;

  public PageModule_ProvideWrongFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public WrongQueFragment get() {
    // Rejects a null from the module with NullPointerException, which the static proxy below does
    // not do, so the two paths differ only on null.
    return Preconditions.checkNotNull(
        module.provideWrongFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WrongQueFragment> create(PageModule module) {
    return new PageModule_ProvideWrongFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideWrongFragment()}. */
  public static WrongQueFragment proxyProvideWrongFragment(PageModule instance) {
    return instance.provideWrongFragment();
  }
}
