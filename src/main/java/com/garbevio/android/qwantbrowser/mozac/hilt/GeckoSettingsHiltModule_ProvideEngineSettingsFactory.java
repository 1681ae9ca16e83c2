/*
 * Supplies engine Settings from an AppRequestInterceptor and the history storage. The interceptor
 * is resolved on every get(). The history storage is passed on as a Lazy instead, so the settings
 * can hold it without building the storage up front. Its provider runs only when that Lazy is
 * first read, and at most once per Lazy.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import com.garbevio.android.qwantbrowser.AppRequestInterceptor;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.engine.Settings;
import mozilla.components.concept.storage.HistoryStorage;

public final class GeckoSettingsHiltModule_ProvideEngineSettingsFactory implements Factory<Settings> {
  private final Provider<AppRequestInterceptor> appRequestInterceptorProvider;

  private final Provider<HistoryStorage> historyStorageProvider;

  public GeckoSettingsHiltModule_ProvideEngineSettingsFactory(
      Provider<AppRequestInterceptor> appRequestInterceptorProvider,
      Provider<HistoryStorage> historyStorageProvider) {
    this.appRequestInterceptorProvider = appRequestInterceptorProvider;
    this.historyStorageProvider = historyStorageProvider;
  }

  @Override
  public Settings get() {
    // A new DoubleCheck is made on each get(), so two Settings objects each resolve their own
    // history storage lazily and independently.
    return provideEngineSettings(appRequestInterceptorProvider.get(), DoubleCheck.lazy(historyStorageProvider));
  }

  public static GeckoSettingsHiltModule_ProvideEngineSettingsFactory create(
      Provider<AppRequestInterceptor> appRequestInterceptorProvider,
      Provider<HistoryStorage> historyStorageProvider) {
    return new GeckoSettingsHiltModule_ProvideEngineSettingsFactory(appRequestInterceptorProvider, historyStorageProvider);
  }

  public static Settings provideEngineSettings(AppRequestInterceptor appRequestInterceptor,
      Lazy<HistoryStorage> historyStorage) {
    return Preconditions.checkNotNullFromProvides(GeckoSettingsHiltModule.INSTANCE.provideEngineSettings(appRequestInterceptor, historyStorage));
  }
}
