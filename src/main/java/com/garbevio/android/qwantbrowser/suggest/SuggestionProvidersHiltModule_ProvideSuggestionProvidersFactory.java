/*
 * Adapts the suggestion-provider module method into a Dagger Factory for the provider list. It
 * holds one Provider per source. get() asks each of them for an instance and passes all four to
 * the module, which keeps that order in the list. create() and the static
 * provideSuggestionProviders let a component build the factory or call the module directly.
 */
package com.garbevio.android.qwantbrowser.suggest;

import com.garbevio.android.qwantbrowser.suggest.providers.ClipboardProvider;
import com.garbevio.android.qwantbrowser.suggest.providers.DomainProvider;
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider;
import com.garbevio.android.qwantbrowser.suggest.providers.SessionTabsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SuggestionProvidersHiltModule_ProvideSuggestionProvidersFactory implements Factory<List<SuggestionProvider>> {
  /**
   * These are Providers rather than instances, so each source is resolved only when get() runs,
   * with whatever scoping its own binding has.
   */
  private final Provider<ClipboardProvider> clipboardProvider;

  private final Provider<SessionTabsProvider> sessionTabsProvider;

  private final Provider<GarbevioSuggestProvider> garbevioSuggestProvider;

  private final Provider<DomainProvider> domainProvider;

  public SuggestionProvidersHiltModule_ProvideSuggestionProvidersFactory(
      Provider<ClipboardProvider> clipboardProvider,
      Provider<SessionTabsProvider> sessionTabsProvider,
      Provider<GarbevioSuggestProvider> garbevioSuggestProvider,
      Provider<DomainProvider> domainProvider) {
    this.clipboardProvider = clipboardProvider;
    this.sessionTabsProvider = sessionTabsProvider;
    this.garbevioSuggestProvider = garbevioSuggestProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public List<SuggestionProvider> get() {
    // Nothing is cached here: two calls resolve the sources again and return two distinct lists,
    // even when the sources themselves are shared.
    return provideSuggestionProviders(clipboardProvider.get(), sessionTabsProvider.get(), garbevioSuggestProvider.get(), domainProvider.get());
  }

  public static SuggestionProvidersHiltModule_ProvideSuggestionProvidersFactory create(
      Provider<ClipboardProvider> clipboardProvider,
      Provider<SessionTabsProvider> sessionTabsProvider,
      Provider<GarbevioSuggestProvider> garbevioSuggestProvider,
      Provider<DomainProvider> domainProvider) {
    // Static entry point that only wraps the four providers; no source is resolved until get() is
    // called.
    return new SuggestionProvidersHiltModule_ProvideSuggestionProvidersFactory(clipboardProvider, sessionTabsProvider, garbevioSuggestProvider, domainProvider);
  }

  public static List<SuggestionProvider> provideSuggestionProviders(
      ClipboardProvider clipboardProvider, SessionTabsProvider sessionTabsProvider,
      GarbevioSuggestProvider garbevioSuggestProvider, DomainProvider domainProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module ever returns null, so a
    // null list never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(SuggestionProvidersHiltModule.INSTANCE.provideSuggestionProviders(clipboardProvider, sessionTabsProvider, garbevioSuggestProvider, domainProvider));
  }
}
