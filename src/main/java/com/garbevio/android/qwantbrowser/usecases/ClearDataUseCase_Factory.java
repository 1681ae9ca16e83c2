/*
 * Builds ClearDataUseCase objects for Dagger. get() pulls one value from each of the four stored
 * providers and hands them to newInstance, which calls the constructor in the order: preferences,
 * engine, store, history storage. create() and the constructor only keep the providers, so no
 * dependency is resolved until get() runs.
 */
package com.garbevio.android.qwantbrowser.usecases;

import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.engine.Engine;
import mozilla.components.concept.storage.HistoryStorage;

public final class ClearDataUseCase_Factory implements Factory<ClearDataUseCase> {
  private final Provider<AppPreferencesRepository> appPrefsProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<BrowserStore> storeProvider;

  private final Provider<HistoryStorage> historyStorageProvider;

  public ClearDataUseCase_Factory(Provider<AppPreferencesRepository> appPrefsProvider,
      Provider<Engine> engineProvider, Provider<BrowserStore> storeProvider,
      Provider<HistoryStorage> historyStorageProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.engineProvider = engineProvider;
    this.storeProvider = storeProvider;
    this.historyStorageProvider = historyStorageProvider;
  }

  @Override
  public ClearDataUseCase get() {
    // The factory caches nothing, so each call builds a new ClearDataUseCase. Whether the four
    // dependencies are shared between those objects depends only on what each provider returns.
    return newInstance(appPrefsProvider.get(), engineProvider.get(), storeProvider.get(), historyStorageProvider.get());
  }

  public static ClearDataUseCase_Factory create(
      Provider<AppPreferencesRepository> appPrefsProvider, Provider<Engine> engineProvider,
      Provider<BrowserStore> storeProvider, Provider<HistoryStorage> historyStorageProvider) {
    return new ClearDataUseCase_Factory(appPrefsProvider, engineProvider, storeProvider, historyStorageProvider);
  }

  /**
   * The parameter order must match both the ClearDataUseCase constructor and the call in get(),
   * since all four values pass straight through.
   */
  public static ClearDataUseCase newInstance(AppPreferencesRepository appPrefs, Engine engine,
      BrowserStore store, HistoryStorage historyStorage) {
    return new ClearDataUseCase(appPrefs, engine, store, historyStorage);
  }
}
