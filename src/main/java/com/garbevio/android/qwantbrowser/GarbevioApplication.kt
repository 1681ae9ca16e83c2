/*
 * Prepares the browser when the process starts. After the base class has injected the fields,
 * onCreate launches a main-thread coroutine. That coroutine migrates the older app's data,
 * restores saved tabs into the store, and then saves them whenever sessions change. Media-session
 * handling starts straight away.
 */
package com.garbevio.android.qwantbrowser

import com.garbevio.android.qwantbrowser.migration.MigrationUtility
import com.garbevio.android.qwantbrowser.stats.Piwik
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import com.garbevio.android.qwantbrowser.vip.GarbevioVIPFeature
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import mozilla.components.browser.session.storage.SessionStorage
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client
import mozilla.components.feature.media.MediaSessionFeature
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@HiltAndroidApp
class GarbevioApplication : Hilt_GarbevioApplication() {
    /**
     * Each dependency is wrapped in Lazy, so it is built on its first get(), not at injection, and
     * later get() calls return that same instance.
     */
    @Inject lateinit var engine: Lazy<Engine>
    @Inject lateinit var client: Lazy<Client>
    @Inject lateinit var store: Lazy<BrowserStore>
    @Inject lateinit var sessionStorage: Lazy<SessionStorage>
    @Inject lateinit var tabsUseCases: Lazy<TabsUseCases>
    @Inject lateinit var sessionUseCases: Lazy<SessionUseCases>
    @Inject lateinit var garbevioUseCases: Lazy<GarbevioUseCases>
    @Inject lateinit var piwik: Lazy<Piwik>
    @Inject lateinit var migrationUtility: Lazy<MigrationUtility>
    @Inject lateinit var mediaFeature: Lazy<MediaSessionFeature>
    @Inject lateinit var vipFeature: Lazy<GarbevioVIPFeature>

    override fun onCreate() {
        super.onCreate()

        MainScope().launch {
            // The older app's data comes over before the tabs are restored and saved again.
            migrationUtility.get().migrate()
            tabsUseCases.get().restore(sessionStorage.get())
            sessionStorage.get().autoSave(store.get()).whenSessionsChange()
        }
        // Runs before the coroutine's body, because that body is dispatched to the main thread
        // only after onCreate returns.
        mediaFeature.get().start()
    }
}
