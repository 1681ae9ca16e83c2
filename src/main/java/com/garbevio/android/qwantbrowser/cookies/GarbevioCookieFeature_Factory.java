/*
 * Builds a new GarbevioCookieFeature on each get() call, reading the cookie state from the
 * injected provider at that moment rather than when the factory is made.
 */
package com.garbevio.android.qwantbrowser.cookies;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a GarbevioCookieFeature from the cookie state its provider supplies.
 */
public final class GarbevioCookieFeature_Factory implements Factory<GarbevioCookieFeature> {
  private final Provider<GarbevioCookieState> cookieStateProvider;

  public GarbevioCookieFeature_Factory(Provider<GarbevioCookieState> cookieStateProvider) {
    this.cookieStateProvider = cookieStateProvider;
  }

  @Override
  public GarbevioCookieFeature get() {
    return newInstance(cookieStateProvider.get());
  }

  public static GarbevioCookieFeature_Factory create(Provider<GarbevioCookieState> cookieStateProvider) {
    return new GarbevioCookieFeature_Factory(cookieStateProvider);
  }

  /**
   * Used when the caller already holds the state; get() also goes through here, so both paths
   * build the feature the same way.
   */
  public static GarbevioCookieFeature newInstance(GarbevioCookieState cookieState) {
    return new GarbevioCookieFeature(cookieState);
  }
}
