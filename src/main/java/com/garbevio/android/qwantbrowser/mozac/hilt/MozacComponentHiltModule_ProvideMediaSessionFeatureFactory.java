/*
 * Supplies a MediaSessionFeature built from a Context and the BrowserStore by forwarding both to
 * MozacComponentHiltModule's singleton. Every get() resolves the two providers, context first, and
 * returns whatever the module builds once it passes a null check. The class keeps no feature
 * instance, so repeated get() calls reach the module each time.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mozilla.components.browser.state.store.BrowserStore;
import mozilla.components.feature.media.MediaSessionFeature;

public final class MozacComponentHiltModule_ProvideMediaSessionFeatureFactory implements Factory<MediaSessionFeature> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowserStore> storeProvider;

  public MozacComponentHiltModule_ProvideMediaSessionFeatureFactory(
      Provider<Context> contextProvider, Provider<BrowserStore> storeProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public MediaSessionFeature get() {
    return provideMediaSessionFeature(contextProvider.get(), storeProvider.get());
  }

  public static MozacComponentHiltModule_ProvideMediaSessionFeatureFactory create(
      Provider<Context> contextProvider, Provider<BrowserStore> storeProvider) {
    return new MozacComponentHiltModule_ProvideMediaSessionFeatureFactory(contextProvider, storeProvider);
  }

  public static MediaSessionFeature provideMediaSessionFeature(Context context, BrowserStore store) {
    // A null feature from the module ends as a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(MozacComponentHiltModule.INSTANCE.provideMediaSessionFeature(context, store));
  }
}
