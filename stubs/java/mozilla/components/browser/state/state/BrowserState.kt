// Stand-in for Mozilla Android Components' browser-state: the browser's state (tabs, selection, downloads).
package mozilla.components.browser.state.state

import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.lib.state.State

data class BrowserState(
    val tabs: List<TabSessionState> = emptyList(),
    val selectedTabId: String? = null,
    val downloads: Map<String, DownloadState> = emptyMap(),
) : State
