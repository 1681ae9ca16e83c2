/*
 * Assembles the four suggestion sources into one list in a fixed order: ClipboardProvider,
 * SessionTabsProvider, GarbevioSuggestProvider, DomainProvider. The binding is unscoped, so each
 * injection builds a new list, while each provider's own binding decides whether its instance is
 * shared.
 */
package com.garbevio.android.qwantbrowser.suggest

import com.garbevio.android.qwantbrowser.suggest.providers.ClipboardProvider
import com.garbevio.android.qwantbrowser.suggest.providers.DomainProvider
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider
import com.garbevio.android.qwantbrowser.suggest.providers.SessionTabsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object SuggestionProvidersHiltModule {
    /** In the order the toolbar shows their suggestions. */
    @Provides
    fun provideSuggestionProviders(
        clipboardProvider: ClipboardProvider,
        sessionTabsProvider: SessionTabsProvider,
        garbevioSuggestProvider: GarbevioSuggestProvider,
        domainProvider: DomainProvider,
    ): List<SuggestionProvider> = listOf(clipboardProvider, sessionTabsProvider, garbevioSuggestProvider, domainProvider)
}
