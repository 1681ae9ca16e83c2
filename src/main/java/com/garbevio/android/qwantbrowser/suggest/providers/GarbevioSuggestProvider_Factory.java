package com.garbevio.android.qwantbrowser.suggest.providers;

import android.content.Context;

import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.concept.fetch.Client;

/**
 * Builds GarbevioSuggestProvider objects for dependency injection from three held providers: a
 * Context, a fetch Client and a GarbevioClientProvider. The constructor and create() only store
 * the providers and read none of them. Only get() reads them, once each per call, and passes the
 * three values to newInstance, which runs the GarbevioSuggestProvider constructor. Callers can use
 * create() or the constructor interchangeably, since create() simply calls the constructor.
 */
public final class GarbevioSuggestProvider_Factory implements Factory<GarbevioSuggestProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Client> clientProvider;

  private final Provider<GarbevioClientProvider> garbevioClientProvider;

  public GarbevioSuggestProvider_Factory(Provider<Context> contextProvider,
      Provider<Client> clientProvider, Provider<GarbevioClientProvider> garbevioClientProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.garbevioClientProvider = garbevioClientProvider;
  }

  @Override
  public GarbevioSuggestProvider get() {
    // Arguments must follow constructor order: context, client, then garbevioClientProvider. All
    // three providers are queried on every call, so each get() yields a new instance.
    return newInstance(contextProvider.get(), clientProvider.get(), garbevioClientProvider.get());
  }

  public static GarbevioSuggestProvider_Factory create(Provider<Context> contextProvider,
      Provider<Client> clientProvider, Provider<GarbevioClientProvider> garbevioClientProvider) {
    return new GarbevioSuggestProvider_Factory(contextProvider, clientProvider, garbevioClientProvider);
  }

  /**
   * Static path for callers that already have all three dependencies; it takes them in the order
   * get() passes them and skips the providers entirely.
   */
  public static GarbevioSuggestProvider newInstance(Context context, Client client,
      GarbevioClientProvider garbevioClientProvider) {
    return new GarbevioSuggestProvider(context, client, garbevioClientProvider);
  }
}
