/*
 * Builds BrowserToolbarState objects that need a CoroutineScope from the caller alongside five
 * injected dependencies. It does not implement Factory because get takes that scope as an
 * argument. BrowserToolbarStateFactory_Impl exposes it through the BrowserToolbarStateFactory
 * interface. Providers are stored at construction and resolved only when get runs.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar;

import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;
import com.garbevio.android.qwantbrowser.stats.Datahub;
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.browser.state.store.BrowserStore;

public final class BrowserToolbarState_Factory {
  private final Provider<BrowserStore> storeProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  /**
   * Yields the whole list of suggestion providers at once, and this class passes it on without
   * reading it.
   */
  private final Provider<List<SuggestionProvider>> suggestionProvidersProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  private final Provider<Datahub> datahubProvider;

  public BrowserToolbarState_Factory(Provider<BrowserStore> storeProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<List<SuggestionProvider>> suggestionProvidersProvider,
      Provider<BrowserIcons> browserIconsProvider, Provider<Datahub> datahubProvider) {
    this.storeProvider = storeProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.suggestionProvidersProvider = suggestionProvidersProvider;
    this.browserIconsProvider = browserIconsProvider;
    this.datahubProvider = datahubProvider;
  }

  /**
   * Resolves all five providers on every call and always constructs a new BrowserToolbarState.
   * States made for different scopes are therefore never the same object, although the store,
   * icons and other dependencies may be shared if their providers return the same instances.
   */
  public BrowserToolbarState get(CoroutineScope coroutineScope) {
    return newInstance(storeProvider.get(), appPreferencesRepositoryProvider.get(), suggestionProvidersProvider.get(), browserIconsProvider.get(), datahubProvider.get(), coroutineScope);
  }

  public static BrowserToolbarState_Factory create(Provider<BrowserStore> storeProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<List<SuggestionProvider>> suggestionProvidersProvider,
      Provider<BrowserIcons> browserIconsProvider, Provider<Datahub> datahubProvider) {
    return new BrowserToolbarState_Factory(storeProvider, appPreferencesRepositoryProvider, suggestionProvidersProvider, browserIconsProvider, datahubProvider);
  }

  /**
   * The scope is the last constructor argument. Callers that already hold every value can use this
   * method directly and bypass the providers.
   */
  public static BrowserToolbarState newInstance(BrowserStore store,
      AppPreferencesRepository appPreferencesRepository,
      List<SuggestionProvider> suggestionProviders, BrowserIcons browserIcons, Datahub datahub,
      CoroutineScope coroutineScope) {
    return new BrowserToolbarState(store, appPreferencesRepository, suggestionProviders, browserIcons, datahub, coroutineScope);
  }
}
