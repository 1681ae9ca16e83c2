/*
 * Supplies SessionUseCases to Dagger, built by the module from a BrowserStore taken from one
 * provider. get() reads the store and calls the static provideSessionUseCases, which delegates and
 * rejects null. Nothing is cached, so every get() repeats the provider lookup and the module call.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.session.SessionUseCases;

public final class MozacUseCasesHiltModule_ProvideSessionUseCasesFactory implements Factory<SessionUseCases> {
  private final Provider<BrowserStore> storeProvider;

  public MozacUseCasesHiltModule_ProvideSessionUseCasesFactory(Provider<BrowserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public SessionUseCases get() {
    return provideSessionUseCases(storeProvider.get());
  }

  public static MozacUseCasesHiltModule_ProvideSessionUseCasesFactory create(
      Provider<BrowserStore> storeProvider) {
    return new MozacUseCasesHiltModule_ProvideSessionUseCasesFactory(storeProvider);
  }

  public static SessionUseCases provideSessionUseCases(BrowserStore store) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(MozacUseCasesHiltModule.INSTANCE.provideSessionUseCases(store));
  }
}
