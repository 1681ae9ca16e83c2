// Stand-in for Mozilla Android Components' RecoverableBrowserState, RecoverableTab and TabState (browser-state): tabs as saved, to be restored (the engine stand-in keeps no session state).
package mozilla.components.browser.state.state.recover

data class RecoverableBrowserState(val tabs: List<RecoverableTab>, val selectedTabId: String?)

data class RecoverableTab(val state: TabState)

// Only normal tabs are saved.
data class TabState(val id: String, val url: String, val title: String = "")
