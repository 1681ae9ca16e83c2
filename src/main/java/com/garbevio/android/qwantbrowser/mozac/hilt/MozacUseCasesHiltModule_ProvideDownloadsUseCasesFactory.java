/*
 * Supplies DownloadsUseCases to Dagger, built by the module from a BrowserStore taken from one
 * provider. get() reads the store and calls the static provideDownloadsUseCases, which delegates
 * to the module and rejects null. No value is kept between calls, so each get() repeats both
 * steps.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.downloads.DownloadsUseCases;

public final class MozacUseCasesHiltModule_ProvideDownloadsUseCasesFactory implements Factory<DownloadsUseCases> {
  private final Provider<BrowserStore> storeProvider;

  public MozacUseCasesHiltModule_ProvideDownloadsUseCasesFactory(
      Provider<BrowserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DownloadsUseCases get() {
    return provideDownloadsUseCases(storeProvider.get());
  }

  public static MozacUseCasesHiltModule_ProvideDownloadsUseCasesFactory create(
      Provider<BrowserStore> storeProvider) {
    return new MozacUseCasesHiltModule_ProvideDownloadsUseCasesFactory(storeProvider);
  }

  public static DownloadsUseCases provideDownloadsUseCases(BrowserStore store) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(MozacUseCasesHiltModule.INSTANCE.provideDownloadsUseCases(store));
  }
}
