/*
 * Implements Dagger's MembersInjector for QuestBankFragment. It keeps one Provider per page field,
 * and injectMembers asks each provider for an instance and writes it into the fragment's
 * package-visible field. The static inject methods set a single field the same way.
 */
package com.telnerel.peiyou.ui.questionbank;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class QuestBankFragment_MembersInjector implements MembersInjector<QuestBankFragment> {
  private final Provider<StockFragment> stockFragmentProvider;

  private final Provider<WrongQueFragment> wrongQueFragmentProvider;

  private final Provider<CollectQueFragment> collectQueFragmentProvider;

  public QuestBankFragment_MembersInjector(Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    this.stockFragmentProvider = stockFragmentProvider;
    this.wrongQueFragmentProvider = wrongQueFragmentProvider;
    this.collectQueFragmentProvider = collectQueFragmentProvider;
  }

  public static MembersInjector<QuestBankFragment> create(
      Provider<StockFragment> stockFragmentProvider,
      Provider<WrongQueFragment> wrongQueFragmentProvider,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    return new QuestBankFragment_MembersInjector(stockFragmentProvider, wrongQueFragmentProvider, collectQueFragmentProvider);
  }

  @Override
  public void injectMembers(QuestBankFragment instance) {
    // A null fragment fails at once with this message, before any provider is asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each provider's get() is called once per injection, so whether pages are shared or fresh
    // depends on the providers' bindings.
    instance.stockFragment = stockFragmentProvider.get();
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }

  /**
   * Sets only stockFragment; the other two fields keep whatever they already held.
   */
  public static void injectStockFragment(QuestBankFragment instance,
      Provider<StockFragment> stockFragmentProvider) {
    instance.stockFragment = stockFragmentProvider.get();
  }

  public static void injectWrongQueFragment(QuestBankFragment instance,
      Provider<WrongQueFragment> wrongQueFragmentProvider) {
    instance.wrongQueFragment = wrongQueFragmentProvider.get();
  }

  public static void injectCollectQueFragment(QuestBankFragment instance,
      Provider<CollectQueFragment> collectQueFragmentProvider) {
    instance.collectQueFragment = collectQueFragmentProvider.get();
  }
}
