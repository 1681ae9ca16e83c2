// Stand-in for Mozilla Android Components' browser-state reducers: the new state for each BrowserAction.
package mozilla.components.browser.state.reducer

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.MediaSessionAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.MediaSessionState
import mozilla.components.browser.state.state.TabSessionState

internal object BrowserStateReducer {
    fun reduce(state: BrowserState, action: BrowserAction): BrowserState = when (action) {
        is TabListAction -> reduceTabList(state, action)
        is ContentAction -> reduceContent(state, action)
        is EngineAction -> reduceEngine(state, action)
        is DownloadAction -> reduceDownload(state, action)
        is MediaSessionAction.UpdateMediaPlaybackStateAction -> state.updateTab(action.tabId) {
            it.copy(mediaSessionState = MediaSessionState(action.playbackState))
        }
    }

    /**
     * In this stub, AddTabAction always appends the tab at the end of the list. The library's tab
     * list reducer instead inserts a tab that has a parentId right after its parent.
     */
    private fun reduceTabList(state: BrowserState, action: TabListAction): BrowserState = when (action) {
        is TabListAction.AddTabAction -> state.copy(
            tabs = state.tabs + action.tab,
            selectedTabId = if (action.select || state.selectedTabId == null) action.tab.id else state.selectedTabId,
        )
        is TabListAction.SelectTabAction -> state.copy(selectedTabId = action.tabId)
        is TabListAction.RemoveTabAction -> removeTabs(state) { it.id == action.tabId }
        is TabListAction.RemoveAllTabsAction -> state.copy(tabs = emptyList(), selectedTabId = null)
        TabListAction.RemoveAllPrivateTabsAction -> removeTabs(state) { it.content.private }
        TabListAction.RemoveAllNormalTabsAction -> removeTabs(state) { !it.content.private }
        is TabListAction.RestoreAction -> state.copy(
            tabs = state.tabs + action.tabs.map { it.state }.filter { tab -> state.findTab(tab.id) == null }.map {
                TabSessionState(id = it.id, content = ContentState(url = it.url, title = it.title))
            },
            selectedTabId = state.selectedTabId ?: action.selectedTabId,
        )
    }

    /**
     * When the selected tab goes, its parent (the tab that opened it) is selected if left, else the
     * tab that takes its place among the remaining tabs of its (private or normal) kind, else the
     * last tab left.
     */
    private fun removeTabs(state: BrowserState, predicate: (TabSessionState) -> Boolean): BrowserState {
        val remaining = state.tabs.filterNot(predicate)
        val selected = state.selectedTab
        if (selected == null || !predicate(selected)) return state.copy(tabs = remaining)
        val sameKind = state.tabs.filter { it.content.private == selected.content.private }
        val index = sameKind.indexOf(selected)
        val sameKindLeft = sameKind.filterNot(predicate)
        val newSelection = remaining.find { it.id == selected.parentId }
            ?: sameKindLeft.getOrNull(index.coerceAtMost(sameKindLeft.size - 1))
            ?: remaining.lastOrNull()
        return state.copy(tabs = remaining, selectedTabId = newSelection?.id)
    }

    private fun reduceContent(state: BrowserState, action: ContentAction): BrowserState = when (action) {
        is ContentAction.UpdateUrlAction -> state.updateContent(action.sessionId) { it.copy(url = action.url) }
        is ContentAction.UpdateTitleAction -> state.updateContent(action.sessionId) { it.copy(title = action.title) }
        is ContentAction.UpdateProgressAction -> state.updateContent(action.sessionId) { it.copy(progress = action.progress) }
        is ContentAction.UpdateLoadingStateAction -> state.updateContent(action.sessionId) { it.copy(loading = action.loading) }
        is ContentAction.UpdateBackNavigationStateAction -> state.updateContent(action.sessionId) { it.copy(canGoBack = action.canGoBack) }
        is ContentAction.UpdateForwardNavigationStateAction -> state.updateContent(action.sessionId) { it.copy(canGoForward = action.canGoForward) }
        is ContentAction.UpdateDownloadAction -> state.updateContent(action.sessionId) { it.copy(download = action.download) }
        is ContentAction.ConsumeDownloadAction -> state.updateContent(action.sessionId) {
            if (it.download?.id == action.downloadId) it.copy(download = null) else it
        }
        // The thumbnails middleware keeps thumbnails on disk, not in the state.
        is ContentAction.UpdateThumbnailAction -> state
        is ContentAction.AddFindResultAction -> state.updateContent(action.sessionId) { it.copy(findResults = it.findResults + action.findResult) }
        is ContentAction.ClearFindResultsAction -> state.updateContent(action.sessionId) { it.copy(findResults = emptyList()) }
        is ContentAction.FullScreenChangedAction -> state.updateContent(action.sessionId) { it.copy(fullScreen = action.fullScreenEnabled) }
        is ContentAction.UpdatePermissionsRequest -> state.updateContent(action.sessionId) {
            it.copy(permissionRequestsList = it.permissionRequestsList + action.permissionRequest)
        }
        is ContentAction.ConsumePermissionsRequest -> state.updateContent(action.sessionId) {
            it.copy(permissionRequestsList = it.permissionRequestsList - action.permissionRequest)
        }
        is ContentAction.UpdatePromptRequestAction -> state.updateContent(action.sessionId) {
            it.copy(promptRequests = it.promptRequests + action.promptRequest)
        }
        is ContentAction.ConsumePromptRequestAction -> state.updateContent(action.sessionId) {
            it.copy(promptRequests = it.promptRequests - action.promptRequest)
        }
        is ContentAction.UpdateWindowRequestAction -> state.updateContent(action.sessionId) { it.copy(windowRequest = action.windowRequest) }
        is ContentAction.ConsumeWindowRequestAction -> state.updateContent(action.sessionId) { it.copy(windowRequest = null) }
    }

    // The engine middleware carries out the other engine actions; they leave the state as it is.
    private fun reduceEngine(state: BrowserState, action: EngineAction): BrowserState = when (action) {
        is EngineAction.LinkEngineSessionAction -> state.updateTab(action.tabId) {
            it.copy(engineState = it.engineState.copy(engineSession = action.engineSession))
        }
        else -> state
    }

    private fun reduceDownload(state: BrowserState, action: DownloadAction): BrowserState = when (action) {
        is DownloadAction.AddDownloadAction -> state.copy(downloads = state.downloads + (action.download.id to action.download))
        is DownloadAction.UpdateDownloadAction -> state.copy(downloads = state.downloads + (action.download.id to action.download))
    }

    private fun BrowserState.updateTab(tabId: String, update: (TabSessionState) -> TabSessionState) =
        copy(tabs = tabs.map { if (it.id == tabId) update(it) else it })

    private fun BrowserState.updateContent(tabId: String, update: (ContentState) -> ContentState) =
        updateTab(tabId) { it.copy(content = update(it.content)) }
}
