/*
 * Builds ClipboardProvider objects for dependency injection from a held Context provider. get()
 * asks that provider for a Context on each call and hands it to newInstance, which constructs the
 * ClipboardProvider, so every call yields a new object.
 */
package com.garbevio.android.qwantbrowser.suggest.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipboardProvider_Factory implements Factory<ClipboardProvider> {
  private final Provider<Context> contextProvider;

  public ClipboardProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardProvider get() {
    return newInstance(contextProvider.get());
  }

  public static ClipboardProvider_Factory create(Provider<Context> contextProvider) {
    return new ClipboardProvider_Factory(contextProvider);
  }

  /**
   * Static path for callers that already have a Context; get() goes through it too.
   */
  public static ClipboardProvider newInstance(Context context) {
    return new ClipboardProvider(context);
  }
}
