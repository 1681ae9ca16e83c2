/*
 * Builds AppPreferencesRepository objects for injection: get() takes the DataStore from the held
 * provider and hands it to newInstance, which constructs a new repository on each call.
 */
package com.garbevio.android.qwantbrowser.preferences.app;

import androidx.datastore.core.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferencesRepository_Factory implements Factory<AppPreferencesRepository> {
  private final Provider<DataStore<AppPreferences>> datastoreProvider;

  public AppPreferencesRepository_Factory(
      Provider<DataStore<AppPreferences>> datastoreProvider) {
    this.datastoreProvider = datastoreProvider;
  }

  @Override
  public AppPreferencesRepository get() {
    // The store is read from the provider at call time, so nothing is kept between calls.
    return newInstance(datastoreProvider.get());
  }

  public static AppPreferencesRepository_Factory create(
      Provider<DataStore<AppPreferences>> datastoreProvider) {
    return new AppPreferencesRepository_Factory(datastoreProvider);
  }

  public static AppPreferencesRepository newInstance(DataStore<AppPreferences> datastore) {
    return new AppPreferencesRepository(datastore);
  }
}
