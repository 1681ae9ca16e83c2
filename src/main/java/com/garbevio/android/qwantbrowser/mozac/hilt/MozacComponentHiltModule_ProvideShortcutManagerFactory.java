/*
 * Supplies a WebAppShortcutManager to Dagger from a Context and a fetch Client, each taken from
 * its own provider. get() fetches both values and passes them to the static
 * provideShortcutManager, which delegates to the module and rejects a null result. Because nothing
 * is cached here, each get() runs the providers and the module method again.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.fetch.Client;
import mozilla.components.feature.pwa.WebAppShortcutManager;

public final class MozacComponentHiltModule_ProvideShortcutManagerFactory implements Factory<WebAppShortcutManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Client> clientProvider;

  public MozacComponentHiltModule_ProvideShortcutManagerFactory(Provider<Context> contextProvider,
      Provider<Client> clientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public WebAppShortcutManager get() {
    // The Context provider is called before the Client provider, because Java evaluates arguments
    // left to right.
    return provideShortcutManager(contextProvider.get(), clientProvider.get());
  }

  public static MozacComponentHiltModule_ProvideShortcutManagerFactory create(
      Provider<Context> contextProvider, Provider<Client> clientProvider) {
    return new MozacComponentHiltModule_ProvideShortcutManagerFactory(contextProvider, clientProvider);
  }

  public static WebAppShortcutManager provideShortcutManager(Context context, Client client) {
    // A null return from the module method becomes a NullPointerException here rather than an
    // injected null.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideShortcutManager(context, client));
  }
}
