/*
 * Builds HistoryViewModel instances for Dagger: the factory holds one provider per constructor
 * argument, and each get() call reads every provider and passes the values to newInstance, which
 * calls the constructor directly.
 */
package com.garbevio.android.qwantbrowser.ui.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.concept.storage.HistoryStorage;
import mozilla.components.feature.tabs.TabsUseCases;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<HistoryStorage> historyStorageProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  public HistoryViewModel_Factory(Provider<HistoryStorage> historyStorageProvider,
      Provider<BrowserIcons> browserIconsProvider, Provider<TabsUseCases> tabsUseCasesProvider) {
    this.historyStorageProvider = historyStorageProvider;
    this.browserIconsProvider = browserIconsProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Providers are read on every call in constructor order, so each get() returns a new view
    // model.
    return newInstance(historyStorageProvider.get(), browserIconsProvider.get(), tabsUseCasesProvider.get());
  }

  /**
   * Only wraps the three providers without reading them; nothing is resolved until get() runs.
   */
  public static HistoryViewModel_Factory create(Provider<HistoryStorage> historyStorageProvider,
      Provider<BrowserIcons> browserIconsProvider, Provider<TabsUseCases> tabsUseCasesProvider) {
    return new HistoryViewModel_Factory(historyStorageProvider, browserIconsProvider, tabsUseCasesProvider);
  }

  /**
   * Needs no providers; it forwards already-resolved values to the constructor unchanged.
   */
  public static HistoryViewModel newInstance(HistoryStorage historyStorage,
      BrowserIcons browserIcons, TabsUseCases tabsUseCases) {
    return new HistoryViewModel(historyStorage, browserIcons, tabsUseCases);
  }
}
