/*
 * Fills the two use-case fields of an already constructed GarbevioUseCases, each with a
 * DoubleCheck lazy wrapper around its provider. Neither use-case set is fetched until its field is
 * first read, so injection must happen after construction and before those reads.
 */
package com.garbevio.android.qwantbrowser.usecases;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import mozilla.components.feature.session.SessionUseCases;
import mozilla.components.feature.tabs.TabsUseCases;

public final class GarbevioUseCases_MembersInjector implements MembersInjector<GarbevioUseCases> {
  private final Provider<SessionUseCases> sessionUseCasesProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  public GarbevioUseCases_MembersInjector(Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider) {
    this.sessionUseCasesProvider = sessionUseCasesProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
  }

  public static MembersInjector<GarbevioUseCases> create(
      Provider<SessionUseCases> sessionUseCasesProvider,
      Provider<TabsUseCases> tabsUseCasesProvider) {
    return new GarbevioUseCases_MembersInjector(sessionUseCasesProvider, tabsUseCasesProvider);
  }

  @Override
  public void injectMembers(GarbevioUseCases instance) {
    // Each injectMembers call makes new DoubleCheck wrappers. Two injected instances therefore
    // resolve separately on first get(), even if the provider hands both the same object.
    injectSessionUseCases(instance, DoubleCheck.lazy(sessionUseCasesProvider));
    injectTabsUseCases(instance, DoubleCheck.lazy(tabsUseCasesProvider));
  }

  public static void injectSessionUseCases(GarbevioUseCases instance,
      Lazy<SessionUseCases> sessionUseCases) {
    // This is a plain field write that stores whatever Lazy is passed, including null. It needs
    // the field to be visible from this package.
    instance.sessionUseCases = sessionUseCases;
  }

  public static void injectTabsUseCases(GarbevioUseCases instance,
      Lazy<TabsUseCases> tabsUseCases) {
    instance.tabsUseCases = tabsUseCases;
  }
}
