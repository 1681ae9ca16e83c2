/*
 * Fills an IntentReceiverActivity's tabsUseCases and garbevioUseCases fields for Dagger. The
 * constructor, or the create factory, stores two providers. injectMembers takes one value from
 * each provider and passes it to the static setters, which assign the fields directly. The setters
 * can also be called on their own with ready values, skipping the providers.
 */
package com.garbevio.android.qwantbrowser.intent;

import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;

import dagger.MembersInjector;

import javax.inject.Provider;

import mozilla.components.feature.tabs.TabsUseCases;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntentReceiverActivity_MembersInjector implements MembersInjector<IntentReceiverActivity> {
  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  // Providers are only stored here and are not called until injectMembers runs.
  public IntentReceiverActivity_MembersInjector(Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
  }

  public static MembersInjector<IntentReceiverActivity> create(
      Provider<TabsUseCases> tabsUseCasesProvider, Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    return new IntentReceiverActivity_MembersInjector(tabsUseCasesProvider, garbevioUseCasesProvider);
  }

  // Each call asks both providers for a value, so whether instances are shared is decided by the
  // provider. tabsUseCases is always set before garbevioUseCases.
  @Override
  public void injectMembers(IntentReceiverActivity instance) {
    injectTabsUseCases(instance, tabsUseCasesProvider.get());
    injectGarbevioUseCases(instance, garbevioUseCasesProvider.get());
  }

  public static void injectTabsUseCases(IntentReceiverActivity instance,
      TabsUseCases tabsUseCases) {
    // Direct assignment needs the field to be visible from this package, and no null check is
    // made.
    instance.tabsUseCases = tabsUseCases;
  }

  public static void injectGarbevioUseCases(IntentReceiverActivity instance,
      GarbevioUseCases garbevioUseCases) {
    instance.garbevioUseCases = garbevioUseCases;
  }
}
