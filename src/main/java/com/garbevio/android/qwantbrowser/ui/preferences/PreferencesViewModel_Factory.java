/*
 * Creates PreferencesViewModel objects for Dagger from four providers: the app preferences
 * repository, Piwik, tab use cases and GarbevioUseCases. create only stores the providers, while
 * get resolves each one at call time and hands the values to newInstance, which invokes the
 * constructor, so every get call yields a new view model.
 */
package com.garbevio.android.qwantbrowser.ui.preferences;

import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository;
import com.garbevio.android.qwantbrowser.stats.Piwik;
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.feature.tabs.TabsUseCases;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<AppPreferencesRepository> appPreferencesRepositoryProvider;

  private final Provider<Piwik> piwikProvider;

  private final Provider<TabsUseCases> tabsUseCasesProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  public PreferencesViewModel_Factory(
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<Piwik> piwikProvider, Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    this.appPreferencesRepositoryProvider = appPreferencesRepositoryProvider;
    this.piwikProvider = piwikProvider;
    this.tabsUseCasesProvider = tabsUseCasesProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Provider order here must match the constructor's parameter order, since newInstance forwards
    // positionally; adding a dependency means changing the fields, the constructor, create,
    // newInstance and this call together.
    return newInstance(appPreferencesRepositoryProvider.get(), piwikProvider.get(), tabsUseCasesProvider.get(), garbevioUseCasesProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<AppPreferencesRepository> appPreferencesRepositoryProvider,
      Provider<Piwik> piwikProvider, Provider<TabsUseCases> tabsUseCasesProvider,
      Provider<GarbevioUseCases> garbevioUseCasesProvider) {
    return new PreferencesViewModel_Factory(appPreferencesRepositoryProvider, piwikProvider, tabsUseCasesProvider, garbevioUseCasesProvider);
  }

  /**
   * Takes resolved values rather than providers, so callers that already hold the dependencies can
   * skip provider lookup.
   */
  public static PreferencesViewModel newInstance(AppPreferencesRepository appPreferencesRepository,
      Piwik piwik, TabsUseCases tabsUseCases, GarbevioUseCases garbevioUseCases) {
    return new PreferencesViewModel(appPreferencesRepository, piwik, tabsUseCases, garbevioUseCases);
  }
}
