/*
 * Supplies the tabs screen with store-backed state and the actions it runs. Tab lists and the
 * selected id are mirrored from the BrowserStore into flows scoped to this view model, and the
 * layout choice comes from app preferences. Selecting and closing tabs go through TabsUseCases,
 * thumbnails come from ThumbnailStorage, and tap events are sent to Piwik.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.contentBlocker.ContentBlockerState
import com.garbevio.android.qwantbrowser.ext.stateOf
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption
import com.garbevio.android.qwantbrowser.stats.Piwik
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.selector.privateTabs
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.base.images.ImageLoadRequest
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@HiltViewModel
class TabsScreenViewModel @Inject constructor(
    store: BrowserStore,
    private val tabsUseCases: TabsUseCases,
    appPreferencesRepository: AppPreferencesRepository,
    private val piwik: Piwik,
    private val thumbnailStorage: ThumbnailStorage,
    val browserIcons: BrowserIcons,
    contentBlockerState: ContentBlockerState,
) : ViewModel() {
    val normalTabs = store.stateOf(viewModelScope) { it.normalTabs }
    val privateTabs = store.stateOf(viewModelScope) { it.privateTabs }
    val selectedTabId = store.stateOf(viewModelScope) { it.selectedTabId }

    /**
     * Collection starts eagerly at creation; GRID is the value until the first preference value
     * arrives.
     */
    val tabsView: StateFlow<TabsViewOption> = appPreferencesRepository.appPreferencesFlow
        .map { it.tabsView }
        .stateIn(viewModelScope, SharingStarted.Eagerly, TabsViewOption.GRID)

    /**
     * Looks up the stored thumbnail by tab id at the requested size, passing the tab's private
     * flag with the request. It returns null when the lookup yields no bitmap, and otherwise
     * converts the Android bitmap for Compose.
     */
    suspend fun loadThumbnail(tab: TabSessionState, size: Int): ImageBitmap? =
        thumbnailStorage.loadThumbnail(ImageLoadRequest(tab.id, size, tab.content.private))
            .await()?.asImageBitmap()

    fun tap(name: String) = piwik.event("Tab", "Tap", name)

    fun selectTab(tab: TabSessionState) = tabsUseCases.selectTab(tab.id)

    fun closeTab(tab: TabSessionState) = tabsUseCases.removeTab(tab.id)

    /**
     * Removes every tab of one mode only; for example, closeAllTabs(true) leaves all normal tabs
     * open.
     */
    fun closeAllTabs(private: Boolean) =
        if (private) tabsUseCases.removePrivateTabs() else tabsUseCases.removeNormalTabs()
}
