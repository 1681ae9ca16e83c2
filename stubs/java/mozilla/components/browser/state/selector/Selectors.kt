// Stand-in for Mozilla Android Components' browser-state selectors: tabs looked up in a BrowserState.
package mozilla.components.browser.state.selector

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState

val BrowserState.selectedTab: TabSessionState?
    get() = selectedTabId?.let { findTab(it) }

val BrowserState.privateTabs: List<TabSessionState>
    get() = tabs.filter { it.content.private }

val BrowserState.normalTabs: List<TabSessionState>
    get() = tabs.filterNot { it.content.private }

fun BrowserState.findTab(tabId: String): TabSessionState? = tabs.find { it.id == tabId }
