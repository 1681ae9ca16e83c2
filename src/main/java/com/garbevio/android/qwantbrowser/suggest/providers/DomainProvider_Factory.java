/*
 * Builds DomainProvider objects for dependency injection from a held Context provider. Each get()
 * reads a Context from that provider and passes it to newInstance, which constructs a new
 * DomainProvider, so repeated calls never share one instance.
 */
package com.garbevio.android.qwantbrowser.suggest.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DomainProvider_Factory implements Factory<DomainProvider> {
  private final Provider<Context> contextProvider;

  public DomainProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DomainProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DomainProvider_Factory create(Provider<Context> contextProvider) {
    return new DomainProvider_Factory(contextProvider);
  }

  public static DomainProvider newInstance(Context context) {
    return new DomainProvider(context);
  }
}
