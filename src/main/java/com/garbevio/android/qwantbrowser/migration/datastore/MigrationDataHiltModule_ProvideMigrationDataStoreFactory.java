/*
 * Creates the migration data store for the dependency graph by handing the provided Context to
 * MigrationDataHiltModule.
 */
package com.garbevio.android.qwantbrowser.migration.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationDataHiltModule_ProvideMigrationDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  public MigrationDataHiltModule_ProvideMigrationDataStoreFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    return provideMigrationDataStore(contextProvider.get());
  }

  public static MigrationDataHiltModule_ProvideMigrationDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new MigrationDataHiltModule_ProvideMigrationDataStoreFactory(contextProvider);
  }

  /**
   * Static, so the store can be obtained without a factory instance.
   */
  public static DataStore<Preferences> provideMigrationDataStore(Context context) {
    // checkNotNullFromProvides throws if the module returns null, rather than passing null on.
    return Preconditions.checkNotNullFromProvides(MigrationDataHiltModule.INSTANCE.provideMigrationDataStore(context));
  }
}
