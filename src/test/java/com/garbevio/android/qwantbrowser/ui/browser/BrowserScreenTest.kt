/*
 * Drives the address field of MainActivity with typed text and checks what the selected tab loads.
 * LocalServer serves real pages, while history is checked through Places storage. type focuses the
 * field and replaces its text, commit also sends the IME action, and waitLoaded polls the selected
 * tab's content until it has stopped loading and the condition holds.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.LocalServer
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.menu
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val server = LocalServer()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()
    private val content get() = store.state.selectedTab?.content
    /**
     * Assumes exactly one node with a set-text action on screen, which is the address field.
     */
    private val field get() = compose.onNode(hasSetTextAction())

    private fun type(text: String) {
        // The field is clicked before its text is replaced, so that it has focus.
        field.performClick()
        field.performTextReplacement(text)
    }

    private fun commit(text: String) {
        type(text)
        field.performImeAction()
    }

    private fun waitLoaded(condition: (ContentState) -> Boolean) =
        compose.waitUntil(10_000) { content?.let { !it.loading && condition(it) } ?: false }

    /**
     * Returns null when there is no selected tab or the URL has no q parameter.
     */
    private fun query() = content?.url?.let { Uri.parse(it).getQueryParameter("q") }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun typedTextLoadsAHostOrASearchAndTheTabNavigates() {
        waitLoaded { it.url.isNotEmpty() }
        val first = content!!.url

        // A blank commit must neither navigate nor open a tab, so the URL and the single tab are
        // unchanged.
        commit("   ")
        compose.waitForIdle()
        assertEquals(first, content!!.url)
        assertEquals(1, store.state.tabs.size)

        val page = server.url("/page")
        commit(page)
        waitLoaded { it.url == page }
        assertEquals("Fruit", content!!.title)
        // After loading, the field shows the full URL of the page.
        field.assert(hasText(page))
        val history = PlacesHistoryStorage(app)
        // Storing history is asynchronous, so the test polls the first 100 visits for the page.
        compose.waitUntil(5_000) { runBlocking { history.getVisitsPaginated(0, 100).any { it.url == page } } }

        commit("weather today")
        waitLoaded { query() == "weather today" }
        // Text with a space is searched, and the result page's title comes from the query.
        assertEquals("weather today - Search", content!!.title)

        // The search API's suggestions for "new", then one picked.
        type("new")
        compose.waitUntilAtLeastOneExists(hasText("news today"), 5_000)
        compose.onNodeWithText("Newsroom").assertExists()
        compose.onNodeWithText("news today").performClick()
        waitLoaded { query() == "news today" }

        compose.menu("back")
        waitLoaded { query() == "weather today" }
        compose.menu("forward")
        waitLoaded { query() == "news today" }
        val url = content!!.url
        // The test treats the first visit returned as the newest. Reload must record a later visit
        // for the same URL.
        val before = runBlocking { history.getVisitsPaginated(0, 1).first().visitTime }
        compose.menu("reload")
        compose.waitUntil(5_000) {
            runBlocking { history.getVisitsPaginated(0, 1).first().let { it.url == url && it.visitTime > before } }
        }
    }

    @Test
    fun aSearchFromAResultsPageKeepsItsCategory() {
        waitLoaded { it.url.isNotEmpty() }
        commit("https://www.search.example/?q=cats&t=images")
        waitLoaded { query() == "cats" }

        commit("dogs")
        waitLoaded { query() == "dogs" }
        // The t=images category from the results page is kept on the next search typed there.
        assertEquals("images", Uri.parse(content!!.url).getQueryParameter("t"))
    }
}
