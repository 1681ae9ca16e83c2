/*
 * Supplies TabsUseCases to Dagger, built by the module from a BrowserStore taken from one
 * provider. get() reads the store and calls the static provideTabsUseCases, which delegates to the
 * module and rejects null. No instance is kept, so each get() repeats both steps.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.tabs.TabsUseCases;

public final class MozacUseCasesHiltModule_ProvideTabsUseCasesFactory implements Factory<TabsUseCases> {
  private final Provider<BrowserStore> storeProvider;

  public MozacUseCasesHiltModule_ProvideTabsUseCasesFactory(Provider<BrowserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public TabsUseCases get() {
    return provideTabsUseCases(storeProvider.get());
  }

  public static MozacUseCasesHiltModule_ProvideTabsUseCasesFactory create(
      Provider<BrowserStore> storeProvider) {
    return new MozacUseCasesHiltModule_ProvideTabsUseCasesFactory(storeProvider);
  }

  public static TabsUseCases provideTabsUseCases(BrowserStore store) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MozacUseCasesHiltModule.INSTANCE.provideTabsUseCases(store));
  }
}
