/*
 * Fills the presenter's injected mainApis field from a provider. injectMembers throws a
 * NullPointerException for a null presenter and then calls the provider, while the static
 * injectMainApis does the same assignment without that null check. Each call asks the provider
 * again, so whether instances are shared depends on the provider.
 */
package com.telnerel.peiyou.ui.pdf;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PdfListPresenter_MembersInjector implements MembersInjector<PdfListPresenter> {
  private final Provider<AuthorApis> mainApisProvider;

  public PdfListPresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
    this.mainApisProvider = mainApisProvider;
  }

  public static MembersInjector<PdfListPresenter> create(Provider<AuthorApis> mainApisProvider) {
    return new PdfListPresenter_MembersInjector(mainApisProvider);
  }

  @Override
  public void injectMembers(PdfListPresenter instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.mainApis = mainApisProvider.get();
  }

  public static void injectMainApis(PdfListPresenter instance,
      Provider<AuthorApis> mainApisProvider) {
    instance.mainApis = mainApisProvider.get();
  }
}
