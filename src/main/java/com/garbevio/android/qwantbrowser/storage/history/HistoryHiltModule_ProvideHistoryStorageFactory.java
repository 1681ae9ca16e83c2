/*
 * Wraps the history module's provider method as a Dagger Factory that resolves a Context on each
 * get() and hands it to the module. Its static entry points let a component create the factory or
 * call the module without one.
 */
package com.garbevio.android.qwantbrowser.storage.history;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.storage.HistoryStorage;

public final class HistoryHiltModule_ProvideHistoryStorageFactory implements Factory<HistoryStorage> {
  private final Provider<Context> contextProvider;

  public HistoryHiltModule_ProvideHistoryStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HistoryStorage get() {
    return provideHistoryStorage(contextProvider.get());
  }

  public static HistoryHiltModule_ProvideHistoryStorageFactory create(
      Provider<Context> contextProvider) {
    return new HistoryHiltModule_ProvideHistoryStorageFactory(contextProvider);
  }

  public static HistoryStorage provideHistoryStorage(Context context) {
    // checkNotNullFromProvides throws if the module returns null. Nothing is cached here, so each
    // call asks the module for a new storage.
    return Preconditions.checkNotNullFromProvides(HistoryHiltModule.INSTANCE.provideHistoryStorage(context));
  }
}
