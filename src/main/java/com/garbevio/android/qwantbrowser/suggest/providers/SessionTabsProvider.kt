/*
 * Reads the browser store's current tabs and keeps those in the same private or normal mode as the
 * selected tab, other than the selected tab itself. Of those, it keeps the tabs whose URL or title
 * contains the trimmed query, ignoring case, and offers each one as a tab to switch to.
 */
package com.garbevio.android.qwantbrowser.suggest.providers

import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import javax.inject.Inject

/** Proposes the other open tabs of the current mode whose URL or title contains the typed text. */
class SessionTabsProvider @Inject constructor(
    private val store: BrowserStore,
) : SuggestionProvider {
    override suspend fun getSuggestions(text: String): List<Suggestion> {
        val query = text.trim()
        if (query.isEmpty()) return emptyList()
        val state = store.state
        // With no selected tab, normal mode is used. selectedTabId is then null, so no tab is left
        // out as the selected one.
        val private = state.selectedTab?.content?.private ?: false
        return state.tabs
            .filter { it.id != state.selectedTabId && it.content.private == private }
            .filter { it.content.url.contains(query, ignoreCase = true) || it.content.title.contains(query, ignoreCase = true) }
            .map { Suggestion.SelectTabSuggestion(url = it.content.url, title = it.content.title) }
    }
}
