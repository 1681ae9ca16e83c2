/*
 * Supplies the app preferences DataStore for injection: get() pulls a Context from the held
 * provider and passes it to the static provide method, which asks
 * AppPreferencesHiltModule.INSTANCE for the store and throws if that returns null.
 */
package com.garbevio.android.qwantbrowser.preferences.app;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferencesHiltModule_ProvideAppPreferencesDataStoreFactory implements Factory<DataStore<AppPreferences>> {
  private final Provider<Context> appContextProvider;

  public AppPreferencesHiltModule_ProvideAppPreferencesDataStoreFactory(
      Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStore<AppPreferences> get() {
    // The Context is fetched from the provider on every call, and nothing here caches the
    // resulting store.
    return provideAppPreferencesDataStore(appContextProvider.get());
  }

  public static AppPreferencesHiltModule_ProvideAppPreferencesDataStoreFactory create(
      Provider<Context> appContextProvider) {
    return new AppPreferencesHiltModule_ProvideAppPreferencesDataStoreFactory(appContextProvider);
  }

  public static DataStore<AppPreferences> provideAppPreferencesDataStore(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppPreferencesHiltModule.INSTANCE.provideAppPreferencesDataStore(appContext));
  }
}
