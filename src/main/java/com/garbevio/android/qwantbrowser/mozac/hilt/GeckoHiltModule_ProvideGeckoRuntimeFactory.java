/*
 * Supplies the GeckoRuntime from a Context and a GeckoRuntimeSettings, resolving both from
 * providers at each get() and delegating to GeckoHiltModule's singleton. The runtime settings
 * arrive as a finished object. Changes to how they are built belong with their own provider, not
 * in this class.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.mozilla.geckoview.GeckoRuntime;
import org.mozilla.geckoview.GeckoRuntimeSettings;

public final class GeckoHiltModule_ProvideGeckoRuntimeFactory implements Factory<GeckoRuntime> {
  private final Provider<Context> contextProvider;

  private final Provider<GeckoRuntimeSettings> settingsProvider;

  public GeckoHiltModule_ProvideGeckoRuntimeFactory(Provider<Context> contextProvider,
      Provider<GeckoRuntimeSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public GeckoRuntime get() {
    return provideGeckoRuntime(contextProvider.get(), settingsProvider.get());
  }

  public static GeckoHiltModule_ProvideGeckoRuntimeFactory create(
      Provider<Context> contextProvider, Provider<GeckoRuntimeSettings> settingsProvider) {
    return new GeckoHiltModule_ProvideGeckoRuntimeFactory(contextProvider, settingsProvider);
  }

  public static GeckoRuntime provideGeckoRuntime(Context context, GeckoRuntimeSettings settings) {
    // Throws NullPointerException if the module returns no runtime.
    return Preconditions.checkNotNullFromProvides(GeckoHiltModule.INSTANCE.provideGeckoRuntime(context, settings));
  }
}
