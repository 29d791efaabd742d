/*
 * Makes PageModule.provideStockFragment available to Dagger as a factory. Every get() calls the
 * module anew, and the static proxy makes the same call for code that bypasses the factory.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.questionbank.StockFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideStockFragmentFactory implements Factory<StockFragment> {
  private final PageModule module;

  public PageModule_ProvideStockFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public StockFragment get() {
    // A null StockFragment is rejected here with NullPointerException; the proxy below has no such
    // check.
    return Preconditions.checkNotNull(
        module.provideStockFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StockFragment> create(PageModule module) {
    return new PageModule_ProvideStockFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideStockFragment()}. */
  public static StockFragment proxyProvideStockFragment(PageModule instance) {
    return instance.provideStockFragment();
  }
}
