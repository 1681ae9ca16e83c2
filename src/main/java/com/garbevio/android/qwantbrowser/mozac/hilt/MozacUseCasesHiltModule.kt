/*
 * Exposes the browser's use-case bundles, each built over the one shared BrowserStore, so what
 * they dispatch reaches the same state and middleware chain. None of these bindings is scoped:
 * each injection creates a new object. Two screens holding different instances still act on the
 * same store.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.contextmenu.ContextMenuUseCases
import mozilla.components.feature.downloads.DownloadsUseCases
import mozilla.components.feature.pwa.WebAppShortcutManager
import mozilla.components.feature.pwa.WebAppUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases

@Module
@InstallIn(SingletonComponent::class)
object MozacUseCasesHiltModule {
    @Provides
    fun provideContextMenuUseCases(store: BrowserStore): ContextMenuUseCases = ContextMenuUseCases(store)

    @Provides
    fun provideDownloadsUseCases(store: BrowserStore): DownloadsUseCases = DownloadsUseCases(store)

    @Provides
    fun provideSessionUseCases(store: BrowserStore): SessionUseCases = SessionUseCases(store)

    @Provides
    fun provideTabsUseCases(store: BrowserStore): TabsUseCases = TabsUseCases(store)

    /**
     * Web-app use cases also take the shortcut manager, whose binding is unscoped, so each
     * instance here gets its own manager.
     */
    @Provides
    fun provideWebAppUseCases(
        @ApplicationContext context: Context,
        store: BrowserStore,
        shortcutManager: WebAppShortcutManager,
    ): WebAppUseCases = WebAppUseCases(context, store, shortcutManager)
}
