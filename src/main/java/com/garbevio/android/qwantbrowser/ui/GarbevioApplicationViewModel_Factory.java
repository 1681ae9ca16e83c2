/*
 * Supplies GarbevioApplicationViewModel instances to dependency injection. The factory stores six
 * providers for the browser store, history, app preferences, the clear-data use case, Piwik and
 * the cookie state. Each get() pulls one value from every provider and forwards them to
 * newInstance, which calls the view model constructor. create() is a static alias for the
 * constructor, and newInstance can be used alone when the dependencies are already at hand.
 */
package com.garbevio.android.qwantbrowser.ui;

import com.garbevio.android.qwantbrowser.cookies.GarbevioCookieState;
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;
import com.garbevio.android.qwantbrowser.stats.Piwik;
import com.garbevio.android.qwantbrowser.storage.history.HistoryRepository;
import com.garbevio.android.qwantbrowser.usecases.ClearDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;

/**
 * Supplies GarbevioApplicationViewModel from six providers held for the factory's lifetime; none is
 * read until get() runs.
 */
public final class GarbevioApplicationViewModel_Factory implements Factory<GarbevioApplicationViewModel> {
  private final Provider<BrowserStore> storeProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  private final Provider<ClearDataUseCase> clearDataUseCaseProvider;

  private final Provider<Piwik> piwikProvider;

  private final Provider<GarbevioCookieState> cookieStateProvider;

  /**
   * Only stores the six providers and reads none of them, so building the factory does not
   * construct any dependency.
   */
  public GarbevioApplicationViewModel_Factory(Provider<BrowserStore> storeProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ClearDataUseCase> clearDataUseCaseProvider, Provider<Piwik> piwikProvider,
      Provider<GarbevioCookieState> cookieStateProvider) {
    this.storeProvider = storeProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.clearDataUseCaseProvider = clearDataUseCaseProvider;
    this.piwikProvider = piwikProvider;
    this.cookieStateProvider = cookieStateProvider;
  }

  @Override
  public GarbevioApplicationViewModel get() {
    // Java evaluates these arguments left to right, so the providers are read in this order. If
    // one of them throws, the providers after it are not read and no view model is built. Every
    // call reads all six providers again and returns a new view model.
    return newInstance(storeProvider.get(), historyRepositoryProvider.get(), appPreferencesRepositoryProvider.get(), clearDataUseCaseProvider.get(), piwikProvider.get(), cookieStateProvider.get());
  }

  public static GarbevioApplicationViewModel_Factory create(Provider<BrowserStore> storeProvider,
      Provider<HistoryRepository> historyRepositoryProvider,
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<ClearDataUseCase> clearDataUseCaseProvider, Provider<Piwik> piwikProvider,
      Provider<GarbevioCookieState> cookieStateProvider) {
    // Static alias for the constructor that takes the same six providers in the same order; no
    // provider is read here.
    return new GarbevioApplicationViewModel_Factory(storeProvider, historyRepositoryProvider, appPreferencesRepositoryProvider, clearDataUseCaseProvider, piwikProvider, cookieStateProvider);
  }

  /**
   * Parameter order must match the GarbevioApplicationViewModel constructor; callers holding ready
   * dependencies can use this directly.
   */
  public static GarbevioApplicationViewModel newInstance(BrowserStore store,
      HistoryRepository historyRepository,
      AppPreferencesRepository appPreferencesRepository, ClearDataUseCase clearDataUseCase,
      Piwik piwik, GarbevioCookieState cookieState) {
    return new GarbevioApplicationViewModel(store, historyRepository, appPreferencesRepository, clearDataUseCase, piwik, cookieState);
  }
}
