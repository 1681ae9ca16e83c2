/*
 * Builds SessionTabsProvider objects for dependency injection from a held BrowserStore provider.
 * Each get() asks that provider for a store and passes it to newInstance, which constructs a new
 * SessionTabsProvider, so every call returns a fresh object tied to whatever store the provider
 * gives back.
 */
package com.garbevio.android.qwantbrowser.suggest.providers;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;

public final class SessionTabsProvider_Factory implements Factory<SessionTabsProvider> {
  private final Provider<BrowserStore> storeProvider;

  public SessionTabsProvider_Factory(Provider<BrowserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionTabsProvider get() {
    return newInstance(storeProvider.get());
  }

  public static SessionTabsProvider_Factory create(Provider<BrowserStore> storeProvider) {
    return new SessionTabsProvider_Factory(storeProvider);
  }

  public static SessionTabsProvider newInstance(BrowserStore store) {
    return new SessionTabsProvider(store);
  }
}
