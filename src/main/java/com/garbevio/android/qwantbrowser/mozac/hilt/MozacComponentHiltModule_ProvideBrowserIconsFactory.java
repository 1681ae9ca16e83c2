/*
 * Supplies BrowserIcons by passing a Context, the Engine, a fetch Client and the BrowserStore to
 * MozacComponentHiltModule's singleton. Each get() resolves all four providers in that order and
 * asks the module for a new result. Because the Engine and Client come through their providers
 * here, requesting icons may also build those objects and, in turn, their own dependencies.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.concept.engine.Engine;
import mozilla.components.concept.fetch.Client;

public final class MozacComponentHiltModule_ProvideBrowserIconsFactory implements Factory<BrowserIcons> {
  private final Provider<Context> contextProvider;

  private final Provider<Engine> engineProvider;

  private final Provider<Client> clientProvider;

  private final Provider<BrowserStore> storeProvider;

  public MozacComponentHiltModule_ProvideBrowserIconsFactory(Provider<Context> contextProvider,
      Provider<Engine> engineProvider, Provider<Client> clientProvider,
      Provider<BrowserStore> storeProvider) {
    this.contextProvider = contextProvider;
    this.engineProvider = engineProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BrowserIcons get() {
    return provideBrowserIcons(contextProvider.get(), engineProvider.get(), clientProvider.get(), storeProvider.get());
  }

  public static MozacComponentHiltModule_ProvideBrowserIconsFactory create(
      Provider<Context> contextProvider, Provider<Engine> engineProvider,
      Provider<Client> clientProvider, Provider<BrowserStore> storeProvider) {
    return new MozacComponentHiltModule_ProvideBrowserIconsFactory(contextProvider, engineProvider, clientProvider, storeProvider);
  }

  public static BrowserIcons provideBrowserIcons(Context context, Engine engine, Client client,
      BrowserStore store) {
    // The module's result is checked before it is returned, and a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideBrowserIcons(context, engine, client, store));
  }
}
