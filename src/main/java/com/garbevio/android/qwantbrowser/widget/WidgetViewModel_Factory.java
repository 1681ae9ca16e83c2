/*
 * Supplies WidgetViewModel objects for Dagger. get() resolves the engine, stats hub, use cases,
 * three suggestion sources and icon loader from their providers. It passes them to newInstance,
 * which forwards them in the same order to the WidgetViewModel constructor. create() and the
 * constructor only store the providers, so nothing is fetched before get(), and each get() builds
 * a new view model.
 */
package com.garbevio.android.qwantbrowser.widget;

import com.garbevio.android.qwantbrowser.stats.Datahub;
import com.garbevio.android.qwantbrowser.suggest.providers.ClipboardProvider;
import com.garbevio.android.qwantbrowser.suggest.providers.DomainProvider;
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider;
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import mozilla.components.browser.icons.BrowserIcons;
import mozilla.components.concept.engine.Engine;

public final class WidgetViewModel_Factory implements Factory<WidgetViewModel> {
  /**
   * Each field is kept as a Provider rather than a value, so the dependency is asked for fresh at
   * every get() instead of once when the factory is built.
   */
  private final Provider<Engine> engineProvider;

  private final Provider<Datahub> datahubProvider;

  private final Provider<GarbevioUseCases> garbevioUseCasesProvider;

  private final Provider<ClipboardProvider> clipboardProvider;

  private final Provider<GarbevioSuggestProvider> garbevioSuggestProvider;

  private final Provider<DomainProvider> domainProvider;

  private final Provider<BrowserIcons> browserIconsProvider;

  /**
   * clipboardProvider, garbevioSuggestProvider and domainProvider hold Providers of suggestion
   * sources. Calling get() on one returns the source itself, not another Provider.
   */
  public WidgetViewModel_Factory(Provider<Engine> engineProvider,
      Provider<Datahub> datahubProvider, Provider<GarbevioUseCases> garbevioUseCasesProvider,
      Provider<ClipboardProvider> clipboardProvider,
      Provider<GarbevioSuggestProvider> garbevioSuggestProvider, Provider<DomainProvider> domainProvider,
      Provider<BrowserIcons> browserIconsProvider) {
    this.engineProvider = engineProvider;
    this.datahubProvider = datahubProvider;
    this.garbevioUseCasesProvider = garbevioUseCasesProvider;
    this.clipboardProvider = clipboardProvider;
    this.garbevioSuggestProvider = garbevioSuggestProvider;
    this.domainProvider = domainProvider;
    this.browserIconsProvider = browserIconsProvider;
  }

  @Override
  public WidgetViewModel get() {
    // The seven providers are queried left to right. If one of them throws, the providers after it
    // are never asked and no view model is created.
    return newInstance(engineProvider.get(), datahubProvider.get(), garbevioUseCasesProvider.get(), clipboardProvider.get(), garbevioSuggestProvider.get(), domainProvider.get(), browserIconsProvider.get());
  }

  /**
   * Does the same as the constructor. It lets wiring code build the factory through a static call
   * with the providers in the same order.
   */
  public static WidgetViewModel_Factory create(Provider<Engine> engineProvider,
      Provider<Datahub> datahubProvider, Provider<GarbevioUseCases> garbevioUseCasesProvider,
      Provider<ClipboardProvider> clipboardProvider,
      Provider<GarbevioSuggestProvider> garbevioSuggestProvider, Provider<DomainProvider> domainProvider,
      Provider<BrowserIcons> browserIconsProvider) {
    return new WidgetViewModel_Factory(engineProvider, datahubProvider, garbevioUseCasesProvider, clipboardProvider, garbevioSuggestProvider, domainProvider, browserIconsProvider);
  }

  /**
   * All seven parameter types differ, so passing arguments in the wrong order fails to compile
   * rather than silently swapping dependencies.
   */
  public static WidgetViewModel newInstance(Engine engine, Datahub datahub,
      GarbevioUseCases garbevioUseCases, ClipboardProvider clipboardProvider,
      GarbevioSuggestProvider garbevioSuggestProvider, DomainProvider domainProvider,
      BrowserIcons browserIcons) {
    return new WidgetViewModel(engine, datahub, garbevioUseCases, clipboardProvider, garbevioSuggestProvider, domainProvider, browserIcons);
  }
}
