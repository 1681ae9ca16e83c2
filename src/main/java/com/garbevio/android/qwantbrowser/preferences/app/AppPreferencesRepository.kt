/*
 * Reads and changes the app's preferences through one DataStore. Readers collect
 * appPreferencesFlow or its clear-data projection. Every update method goes through update(),
 * which applies a single builder setter to the currently stored value and writes the result back.
 * Because DataStore runs such updates one after another, concurrent changes to different fields do
 * not overwrite each other.
 */
package com.garbevio.android.qwantbrowser.preferences.app

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mozilla.components.concept.engine.Engine
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppPreferencesRepository @Inject constructor(
    private val datastore: DataStore<AppPreferences>,
) {
    val appPreferencesFlow: Flow<AppPreferences> = datastore.data

    /**
     * Turns the stored bit mask into an Engine.BrowsingData. With the default mask, COOKIES or
     * ALL_CACHES, this selects cookies plus all caches.
     */
    val clearDataPreferencesFlow: Flow<ClearDataPreferences> = appPreferencesFlow.map {
        ClearDataPreferences(
            history = it.clearDataHistory,
            tabs = it.clearDataTabs,
            browsingData = Engine.BrowsingData.select(it.clearDataBrowsingdata),
        )
    }

    /**
     * change is a builder extension that returns the builder, so each caller passes just one
     * setter call.
     */
    private suspend fun update(change: AppPreferences.Builder.() -> AppPreferences.Builder) {
        datastore.updateData { it.toBuilder().change().build() }
    }

    suspend fun updateHideToolbarOnScroll(hide: Boolean) = update { setHideToolbarOnScroll(hide) }
    suspend fun updateToolbarPosition(position: ToolbarPosition) = update { setToolbarPosition(position) }
    suspend fun updateTabsView(option: TabsViewOption) = update { setTabsView(option) }
    suspend fun updateOpenLinksInApp(open: Boolean) = update { setOpenLinksInApp(open) }
    suspend fun updateClearDataOnQuit(clear: Boolean) = update { setClearDataOnQuit(clear) }
    suspend fun updateClearDataHistory(clear: Boolean) = update { setClearDataHistory(clear) }
    suspend fun updateClearDataTabs(clear: Boolean) = update { setClearDataTabs(clear) }
    /**
     * types is the raw BrowsingData bit mask; it is stored as is and turned back with
     * BrowsingData.select when read.
     */
    suspend fun updateClearDataBrowsingData(types: Int) = update { setClearDataBrowsingdata(types) }
    suspend fun updatePiwikOptout(optout: Boolean) = update { setPiwikOptout(optout) }
    suspend fun updateAppearance(appearance: Appearance) = update { setAppearance(appearance) }
}
