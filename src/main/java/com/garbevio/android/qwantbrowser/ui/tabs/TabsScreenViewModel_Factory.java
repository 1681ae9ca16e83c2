/*
 * Builds TabsScreenViewModel objects for Dagger from seven dependencies: the browser store, tab
 * use cases, app preferences, Piwik, thumbnail storage, browser icons and ContentBlockerState.
 * Each dependency is held as a provider; get reads all seven at call time and passes them to
 * newInstance, which calls the constructor. create and the public constructor both just store
 * providers, so no dependency is touched until get runs.
 */
package com.garbevio.android.qwantbrowser.ui.tabs;

import com.garbevio.android.qwantbrowser.contentBlocker.ContentBlockerState;
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;
import com.garbevio.android.qwantbrowser.stats.Piwik;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage;
import mozilla.components.feature.tabs.TabsUseCases;

public final class TabsScreenViewModel_Factory implements Factory<TabsScreenViewModel> {
  /**
   * Fields are final and set once in the constructor; the factory keeps no other state, so one
   * instance can serve repeated get calls.
   */
  private final Provider<BrowserStore> storeProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  private final Provider<Piwik> piwikProvider;

  private final Provider<ThumbnailStorage> thumbnailStorageProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  private final Provider<ContentBlockerState> contentBlockerStateProvider;

  public TabsScreenViewModel_Factory(Provider<BrowserStore> storeProvider,
      Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<Piwik> piwikProvider, Provider<ThumbnailStorage> thumbnailStorageProvider,
      Provider<BrowserIcons> browserIconsProvider,
      Provider<ContentBlockerState> contentBlockerStateProvider) {
    this.storeProvider = storeProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.piwikProvider = piwikProvider;
    this.thumbnailStorageProvider = thumbnailStorageProvider;
    this.browserIconsProvider = browserIconsProvider;
    this.contentBlockerStateProvider = contentBlockerStateProvider;
  }

  @Override
  public TabsScreenViewModel get() {
    // All seven providers are read on every call, in constructor parameter order, and a new
    // TabsScreenViewModel is built each time; whether the arguments themselves are shared depends
    // on each provider.
    return newInstance(storeProvider.get(), tabsUseCasesProvider.get(), appPreferencesRepositoryProvider.get(), piwikProvider.get(), thumbnailStorageProvider.get(), browserIconsProvider.get(), contentBlockerStateProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers need not use new.
   */
  public static TabsScreenViewModel_Factory create(Provider<BrowserStore> storeProvider,
      Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<Piwik> piwikProvider, Provider<ThumbnailStorage> thumbnailStorageProvider,
      Provider<BrowserIcons> browserIconsProvider,
      Provider<ContentBlockerState> contentBlockerStateProvider) {
    return new TabsScreenViewModel_Factory(storeProvider, tabsUseCasesProvider, appPreferencesRepositoryProvider, piwikProvider, thumbnailStorageProvider, browserIconsProvider, contentBlockerStateProvider);
  }

  /**
   * Forwards already-resolved dependencies straight to the constructor, skipping providers; the
   * argument order mirrors the fields above.
   */
  public static TabsScreenViewModel newInstance(BrowserStore store, TabsUseCases tabsUseCases,
      AppPreferencesRepository appPreferencesRepository, Piwik piwik,
      ThumbnailStorage thumbnailStorage, BrowserIcons browserIcons,
      ContentBlockerState contentBlockerState) {
    return new TabsScreenViewModel(store, tabsUseCases, appPreferencesRepository, piwik, thumbnailStorage, browserIcons, contentBlockerState);
  }
}
