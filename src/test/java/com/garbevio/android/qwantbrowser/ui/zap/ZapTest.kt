/*
 * Checks the clear-data button and clearing on exit. With given preferences set, a browse pass
 * leaves history and tabs behind, and the tests then check what the clear removed and what it
 * kept. History is read straight from a PlacesHistoryStorage on the application, and tabs from the
 * browser store. Preferences are set through PreferencesViewModel, and pages are opened through
 * the session and tab use cases and awaited by their titles.
 */
package com.garbevio.android.qwantbrowser.ui.zap

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.menu
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.searchUrl
import com.garbevio.android.qwantbrowser.ui.preferences.PreferencesViewModel
import com.garbevio.android.qwantbrowser.waitStarted
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ZapTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()
    private val history = PlacesHistoryStorage(app)

    /**
     * Only the normal pages; the private fourth page is left out, since it isn't expected in
     * history.
     */
    private val pages = listOf(searchUrl("one"), searchUrl("two"), searchUrl("three"))

    /**
     * Reads the URLs of the first ten visits, blocking because the storage call suspends.
     */
    private fun visited() = runBlocking { history.getVisitsPaginated(0, 10).map { it.url } }

    /**
     * Waits up to 20 seconds for a tab that has this query's title and has stopped loading.
     */
    private fun waitLoaded(query: String) = compose.waitUntil(20_000) {
        store.state.tabs.any { it.content.title == "$query - Search" && !it.content.loading }
    }

    /** Three pages visited in two tabs, then a private tab; the first tab is selected again. */
    private fun browse(prefs: suspend AppPreferencesRepository.() -> Unit) {
        compose.waitStarted()
        // Each write resumes on the main looper: wait until all are done, or the zap may read the defaults.
        var written = false
        // The flag is set only after the block's last write, and idling the compose rule inside
        // the wait lets the main looper run those writes.
        ViewModelProvider(compose.activity)[PreferencesViewModel::class.java].update("test") { prefs(); written = true }
        compose.waitUntil(5_000) { compose.waitForIdle(); written }
        val first = store.state.selectedTab!!.id
        app.sessionUseCases.get().loadUrl(searchUrl("one"))
        waitLoaded("one")
        app.tabsUseCases.get().addTab(searchUrl("two"))
        waitLoaded("two")
        app.sessionUseCases.get().loadUrl(searchUrl("three"))
        waitLoaded("three")
        app.tabsUseCases.get().addTab(searchUrl("four"), private = true)
        waitLoaded("four")
        app.tabsUseCases.get().selectTab(first)
        // History records visits after the loads finish, so this waits until all three normal
        // pages are stored.
        compose.waitUntil(20_000) { visited().containsAll(pages) }
    }

    private fun zap() {
        // The button carries one of two descriptions, "zap" while highlighted and "Clear data"
        // once used, so both are matched.
        compose.onNode(hasContentDescription("zap") or hasContentDescription("Clear data")).performClick()
    }

    private fun waitSnackbar() = compose.waitUntilAtLeastOneExists(hasText("Your data has been cleared"), 10_000)

    @Test
    fun zapClearsHistoryAndTabsAndLeavesAFreshTab() {
        browse {
            updateClearDataHistory(true)
            updateClearDataTabs(true)
        }
        zap()
        waitSnackbar()
        // Only one tab remains, and its address has no query, so it is a fresh tab rather than a
        // browsed page.
        compose.waitUntil(5_000) { store.state.tabs.size == 1 }
        assertTrue(visited().none { it in pages })
        assertFalse(store.state.tabs.single().content.url.contains("q="))
    }

    @Test
    fun withoutHistoryAndTabsChosenOnlyPrivateTabsGo() {
        browse {
            updateClearDataHistory(false)
            updateClearDataTabs(false)
        }
        zap()
        waitSnackbar()
        // Only the private tab goes. The normal tabs keep their last pages, one in the first tab
        // and three in the second, in store order.
        assertTrue(store.state.tabs.none { it.content.private })
        assertEquals(
            listOf(searchUrl("one"), searchUrl("three")),
            store.state.tabs.map { it.content.url }.filter { "q=" in it },
        )
        assertTrue(visited().containsAll(pages))
    }

    @Test
    fun theHighlightedButtonTurnsStaticOnceUsed() {
        // Only tabs are set here; the test checks the button's description before and after the
        // clear.
        browse { updateClearDataTabs(false) }
        compose.waitUntilAtLeastOneExists(hasContentDescription("zap"), 5_000)
        zap()
        waitSnackbar()
        compose.onNodeWithContentDescription("Clear data").assertExists()
    }

    @Test
    fun exitClearsFirstWhenClearOnQuitIsSet() {
        browse { updateClearDataOnQuit(true) }
        compose.menu("Close app")
        // Closing from the menu finishes the activity; with clear on quit set, the history is gone
        // by then.
        compose.waitUntil(10_000) { compose.activity.isFinishing }
        assertTrue(visited().none { it in pages })
    }

    @Test
    fun exitWithoutClearOnQuitKeepsTheData() {
        browse { updateClearDataOnQuit(false) }
        compose.menu("Close app")
        compose.waitUntil(10_000) { compose.activity.isFinishing }
        assertTrue(visited().containsAll(pages))
    }
}
