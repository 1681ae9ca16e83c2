/*
 * Supplies the browser Engine by passing five values to GeckoHiltModule.provideEngine: the
 * Context, the GeckoRuntime, the engine Settings, the cookie feature and the VIP feature. The
 * constructor only stores providers, and nothing is resolved until get(). Each get() resolves
 * every provider in argument order and calls the module again. Any reuse of a single Engine
 * therefore has to come from scoping outside this class, not from the class itself.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import com.garbevio.android.qwantbrowser.cookies.GarbevioCookieFeature;
import com.garbevio.android.qwantbrowser.vip.GarbevioVIPFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.concept.engine.Engine;
import mozilla.components.concept.engine.Settings;

import org.mozilla.geckoview.GeckoRuntime;

public final class GeckoHiltModule_ProvideEngineFactory implements Factory<Engine> {
  private final Provider<Context> contextProvider;

  private final Provider<GeckoRuntime> runtimeProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<GarbevioCookieFeature> cookieFeatureProvider;

  private final Provider<GarbevioVIPFeature> vipFeatureProvider;

  public GeckoHiltModule_ProvideEngineFactory(Provider<Context> contextProvider,
      Provider<GeckoRuntime> runtimeProvider, Provider<Settings> settingsProvider,
      Provider<GarbevioCookieFeature> cookieFeatureProvider,
      Provider<GarbevioVIPFeature> vipFeatureProvider) {
    this.contextProvider = contextProvider;
    this.runtimeProvider = runtimeProvider;
    this.settingsProvider = settingsProvider;
    this.cookieFeatureProvider = cookieFeatureProvider;
    this.vipFeatureProvider = vipFeatureProvider;
  }

  @Override
  public Engine get() {
    // Java evaluates these arguments left to right. If building the runtime fails, the settings
    // and features are never requested.
    return provideEngine(contextProvider.get(), runtimeProvider.get(), settingsProvider.get(), cookieFeatureProvider.get(), vipFeatureProvider.get());
  }

  public static GeckoHiltModule_ProvideEngineFactory create(Provider<Context> contextProvider,
      Provider<GeckoRuntime> runtimeProvider, Provider<Settings> settingsProvider,
      Provider<GarbevioCookieFeature> cookieFeatureProvider,
      Provider<GarbevioVIPFeature> vipFeatureProvider) {
    return new GeckoHiltModule_ProvideEngineFactory(contextProvider, runtimeProvider, settingsProvider, cookieFeatureProvider, vipFeatureProvider);
  }

  public static Engine provideEngine(Context context, GeckoRuntime runtime, Settings settings,
      GarbevioCookieFeature cookieFeature, GarbevioVIPFeature vipFeature) {
    // A null Engine from the module shows up here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(GeckoHiltModule.INSTANCE.provideEngine(context, runtime, settings, cookieFeature, vipFeature));
  }
}
