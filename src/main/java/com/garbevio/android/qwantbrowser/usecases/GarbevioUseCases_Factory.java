package com.garbevio.android.qwantbrowser.usecases;

import android.content.Context;

import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.feature.session.SessionUseCases;
import mozilla.components.feature.tabs.TabsUseCases;

public final class GarbevioUseCases_Factory implements Factory<GarbevioUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<GarbevioClientProvider> clientProvider;

  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  public GarbevioUseCases_Factory(Provider<Context> contextProvider,
      Provider<GarbevioClientProvider> clientProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
  }

  @Override
  public GarbevioUseCases get() {
    // Only context and client go through the constructor. The two use-case sets are assigned
    // afterwards as fields, so the GarbevioUseCases constructor cannot read them.
    GarbevioUseCases instance = newInstance(contextProvider.get(), clientProvider.get());
    // DoubleCheck.lazy waits until the first Lazy.get() to call the provider, then returns that
    // same value on later calls. SessionUseCases is therefore not required while GarbevioUseCases is
    // being built.
    GarbevioUseCases_MembersInjector.injectSessionUseCases(instance, DoubleCheck.lazy(sessionUseCasesProvider));
    GarbevioUseCases_MembersInjector.injectTabsUseCases(instance, DoubleCheck.lazy(tabsUseCasesProvider));
    return instance;
  }

  public static GarbevioUseCases_Factory create(Provider<Context> contextProvider,
      Provider<GarbevioClientProvider> clientProvider,
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider) {
    return new GarbevioUseCases_Factory(contextProvider, clientProvider, sessionUseCasesProvider, tabsUseCasesProvider);
  }

  public static GarbevioUseCases newInstance(Context context, GarbevioClientProvider clientProvider) {
    return new GarbevioUseCases(context, clientProvider);
  }
}
