/*
 * Supplies the GeckoSitePermissionsStorage for a Context and a GeckoRuntime by forwarding both to
 * GeckoHiltModule's singleton. get() resolves the context first, then the runtime. The static
 * method can also be called directly with values already built, which skips the providers.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage;

import org.mozilla.geckoview.GeckoRuntime;

public final class GeckoHiltModule_ProvideGeckoSitePermissionsStorageFactory implements Factory<GeckoSitePermissionsStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<GeckoRuntime> runtimeProvider;

  public GeckoHiltModule_ProvideGeckoSitePermissionsStorageFactory(
      Provider<Context> contextProvider, Provider<GeckoRuntime> runtimeProvider) {
    this.contextProvider = contextProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public GeckoSitePermissionsStorage get() {
    // This class keeps no instance, so every get() makes a new call to the module.
    return provideGeckoSitePermissionsStorage(contextProvider.get(), runtimeProvider.get());
  }

  public static GeckoHiltModule_ProvideGeckoSitePermissionsStorageFactory create(
      Provider<Context> contextProvider, Provider<GeckoRuntime> runtimeProvider) {
    return new GeckoHiltModule_ProvideGeckoSitePermissionsStorageFactory(contextProvider, runtimeProvider);
  }

  public static GeckoSitePermissionsStorage provideGeckoSitePermissionsStorage(Context context,
      GeckoRuntime runtime) {
    // A null storage from the module becomes a NullPointerException at this call.
    return Preconditions.checkNotNullFromProvides(GeckoHiltModule.INSTANCE.provideGeckoSitePermissionsStorage(context, runtime));
  }
}
