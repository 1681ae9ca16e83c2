/*
 * Supplies a fetch Client that GeckoHiltModule builds from an Android Context and a GeckoRuntime.
 * get() pulls both values from their providers on every call and passes them to the static
 * provideClient. That method delegates to the module singleton and rejects a null result.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.fetch.Client;

import org.mozilla.geckoview.GeckoRuntime;

public final class GeckoHiltModule_ProvideClientFactory implements Factory<Client> {
  private final Provider<Context> contextProvider;

  private final Provider<GeckoRuntime> runtimeProvider;

  public GeckoHiltModule_ProvideClientFactory(Provider<Context> contextProvider,
      Provider<GeckoRuntime> runtimeProvider) {
    this.contextProvider = contextProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public Client get() {
    return provideClient(contextProvider.get(), runtimeProvider.get());
  }

  public static GeckoHiltModule_ProvideClientFactory create(Provider<Context> contextProvider,
      Provider<GeckoRuntime> runtimeProvider) {
    return new GeckoHiltModule_ProvideClientFactory(contextProvider, runtimeProvider);
  }

  public static Client provideClient(Context context, GeckoRuntime runtime) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // Client never reaches its users.
    return Preconditions.checkNotNullFromProvides(GeckoHiltModule.INSTANCE.provideClient(context, runtime));
  }
}
