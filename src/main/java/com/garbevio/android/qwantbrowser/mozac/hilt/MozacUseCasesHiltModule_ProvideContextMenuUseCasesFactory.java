/*
 * Supplies ContextMenuUseCases to Dagger, built by the module from the BrowserStore that one
 * provider yields. get() reads the store and delegates through the static
 * provideContextMenuUseCases, which rejects null. Nothing is stored between calls, so each get()
 * asks the store provider and the module again.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.contextmenu.ContextMenuUseCases;

public final class MozacUseCasesHiltModule_ProvideContextMenuUseCasesFactory implements Factory<ContextMenuUseCases> {
  private final Provider<BrowserStore> storeProvider;

  public MozacUseCasesHiltModule_ProvideContextMenuUseCasesFactory(
      Provider<BrowserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ContextMenuUseCases get() {
    return provideContextMenuUseCases(storeProvider.get());
  }

  public static MozacUseCasesHiltModule_ProvideContextMenuUseCasesFactory create(
      Provider<BrowserStore> storeProvider) {
    return new MozacUseCasesHiltModule_ProvideContextMenuUseCasesFactory(storeProvider);
  }

  public static ContextMenuUseCases provideContextMenuUseCases(BrowserStore store) {
    // checkNotNullFromProvides throws rather than let a null from the module reach the injection
    // site.
    return Preconditions.checkNotNullFromProvides(MozacUseCasesHiltModule.INSTANCE.provideContextMenuUseCases(store));
  }
}
