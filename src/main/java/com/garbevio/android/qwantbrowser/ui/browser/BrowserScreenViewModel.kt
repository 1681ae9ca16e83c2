/*
 * Backs the browser screen. It exposes the store, engine and use cases that the screen's parts
 * call directly, derives the current URL and the tab count from the store, and wraps tab,
 * navigation and bookmark actions. The toolbar state is built lazily on first read because its
 * factory is field-injected after construction. Bookmark writes are launched without being
 * awaited, so an isBookmarked call right after one may run before the write.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.contentBlocker.ContentBlockerState
import com.garbevio.android.qwantbrowser.ext.stateOf
import com.garbevio.android.qwantbrowser.stats.Piwik
import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksRepository
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarState
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarStateFactory
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import com.garbevio.android.qwantbrowser.vip.VIPState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client
import mozilla.components.feature.contextmenu.ContextMenuUseCases
import mozilla.components.feature.downloads.DownloadsUseCases
import mozilla.components.feature.downloads.manager.DownloadManager
import mozilla.components.feature.pwa.WebAppUseCases
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@HiltViewModel
class BrowserScreenViewModel @Inject constructor(
    private val bookmarksRepository: BookmarksRepository,
    webAppUseCases: WebAppUseCases,
    val sessionUseCases: SessionUseCases,
    val tabsUseCases: TabsUseCases,
    contextMenuUseCases: ContextMenuUseCases,
    val downloadUseCases: DownloadsUseCases,
    val permissionStorage: GeckoSitePermissionsStorage,
    val browserIcons: BrowserIcons,
    val downloadManager: DownloadManager,
    val store: BrowserStore,
    val engine: Engine,
    client: Client,
    private val garbevioUseCases: GarbevioUseCases,
    val piwik: Piwik,
    contentBlockerState: ContentBlockerState,
    vipState: VIPState,
) : ViewModel() {
    /**
     * Set by Hilt after the constructor has run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var toolbarStateFactory: BrowserToolbarStateFactory

    // The factory is injected only after the constructor has run.
    val toolbarState: BrowserToolbarState by lazy { toolbarStateFactory.create(viewModelScope) }

    /**
     * Null when no tab is selected.
     */
    val currentUrl: StateFlow<String?> = store.stateOf(viewModelScope) { it.selectedTab?.content?.url }

    /** The number of tabs in the mode (normal or private) of the selected tab. */
    val tabCount: StateFlow<Int> = store.stateOf(viewModelScope, ::countTabs)

    /**
     * Compose state, so whatever reads it recomposes when the menu sets it or find in page clears
     * it.
     */
    var showFindInPage by mutableStateOf(false)

    /**
     * With no selected tab, normal tabs are counted. Example: two normal tabs and three private
     * tabs, with a private tab selected, gives 3.
     */
    private fun countTabs(state: BrowserState): Int {
        val private = state.selectedTab?.content?.private ?: false
        return state.tabs.count { it.content.private == private }
    }

    /** A private tab starts on the private home (an empty URL), a normal one on the search site. */
    fun openNewGarbevioTab(privateMode: Boolean) {
        // getGarbevioUrl is read at each call, so a normal tab opens on its current value.
        val url = if (privateMode) "" else garbevioUseCases.getGarbevioUrl()
        tabsUseCases.addTab(url, selectTab = true, private = privateMode)
    }

    /**
     * Adds a normal search tab only when no tab exists at all, so the screen then has a tab to
     * show.
     */
    fun openSafetyTabIfNeeded() {
        if (store.state.tabs.isEmpty()) openNewGarbevioTab(privateMode = false)
    }

    /** Loads [term] in the selected tab: as it is when it is a URL, else as a search in [category]. */
    fun commitSearch(term: String, category: String?) {
        // Blank input, spaces-only included, is ignored.
        if (term.isBlank()) return
        garbevioUseCases.openUrlOrSearch(term, category, newTab = false)
    }

    /**
     * Loads the search site in the current session instead of opening a tab.
     */
    fun goToHomepage() = sessionUseCases.loadUrl(garbevioUseCases.getGarbevioUrl())

    fun reloadUrl() = sessionUseCases.reload()

    fun goBack() = sessionUseCases.goBack()

    fun goForward() = sessionUseCases.goForward()

    fun stop() = sessionUseCases.stopLoading()

    /**
     * Does nothing when no tab is selected.
     */
    fun closeCurrentTab() {
        store.state.selectedTabId?.let { tabsUseCases.removeTab(it) }
    }

    /**
     * Suspends on the repository, which is why the menu calls it from produceState.
     */
    suspend fun isBookmarked(url: String): Boolean = bookmarksRepository.isBookmarked(url)

    fun addBookmark() {
        // With no selected tab, nothing is saved. URL and title are read now, before the launch,
        // so a later page change does not alter what gets saved.
        val content = store.state.selectedTab?.content ?: return
        viewModelScope.launch { bookmarksRepository.addBookmark(content.url, content.title) }
    }

    fun deleteBookmark() {
        // The URL is captured before the launch, and the repository deletes by that URL.
        val url = store.state.selectedTab?.content?.url ?: return
        viewModelScope.launch { bookmarksRepository.deleteBookmarkFor(url) }
    }
}
