/*
 * Builds a new PdfListPresenter on each get call through its no-argument constructor, then runs
 * the given members injector on it so the injected fields are set before it is returned. create
 * wraps the constructor.
 */
package com.telnerel.peiyou.ui.pdf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PdfListPresenter_Factory implements Factory<PdfListPresenter> {
  private final MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector;

  public PdfListPresenter_Factory(
      MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
    this.pdfListPresenterMembersInjector = pdfListPresenterMembersInjector;
  }

  @Override
  public PdfListPresenter get() {
    return MembersInjectors.injectMembers(pdfListPresenterMembersInjector, new PdfListPresenter());
  }

  public static Factory<PdfListPresenter> create(
      MembersInjector<PdfListPresenter> pdfListPresenterMembersInjector) {
    return new PdfListPresenter_Factory(pdfListPresenterMembersInjector);
  }
}
