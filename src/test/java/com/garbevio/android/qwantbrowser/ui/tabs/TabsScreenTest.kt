/*
 * Exercises the tabs screen opened from MainActivity: listing tabs in grid and list views,
 * selecting and closing them, keeping normal and private tabs apart, and the private theme that
 * follows them. Tabs are added through the app's tab use cases and checked against the browser
 * store. The screen itself is driven through compose nodes found by text and content description.
 * The last test calls TabsScreenViewModel directly to check which tab ends up selected after a
 * close.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.openFromMenu
import com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption
import com.garbevio.android.qwantbrowser.searchUrl
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.preferences.PreferencesViewModel
import com.garbevio.android.qwantbrowser.waitStarted
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TabsScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()

    /**
     * Returns the id of the new tab, which the tests compare with the store's selected tab id.
     */
    private fun open(query: String, private: Boolean = false) =
        app.tabsUseCases.get().addTab(searchUrl(query), private = private)

    private fun waitFor(text: String) = compose.waitUntilAtLeastOneExists(hasText(text), 10_000)

    @Test
    fun tabsAreListedSelectedAndClosed() {
        compose.waitStarted()
        val ids = listOf("alpha", "beta", "gamma").map { open(it) }
        // A title ending in "- Search" means the page has loaded, so this waits until all three
        // have.
        compose.waitUntil(10_000) { store.state.tabs.count { it.content.title.endsWith("- Search") } == 3 }

        compose.openFromMenu("Tabs")
        waitFor("alpha - Search")
        // Scrolling the grid to a title fails if that title is absent, so this shows that every
        // tab is listed.
        listOf("beta - Search", "gamma - Search").forEach {
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(it))
        }
        // The grid's cards close with an unlabelled icon, the list's rows with "Delete".
        assertEquals(0, compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size)

        // Switches to the list view through the preference the screen reads, then waits for one
        // Delete button per tab in the store.
        ViewModelProvider(compose.activity)[PreferencesViewModel::class.java]
            .update("Tabs view") { updateTabsView(TabsViewOption.LIST) }
        compose.waitUntil(10_000) {
            compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().size == store.state.tabs.size
        }

        // Clicking a row selects its tab and leaves the screen, and the browser then shows that
        // tab's address.
        compose.onNodeWithText("alpha - Search").performClick()
        compose.waitForIdle()
        assertEquals(ids[0], store.state.selectedTabId)
        compose.onNodeWithText("https://www.search.example/?q=alpha").assertExists()

        compose.openFromMenu("Tabs")
        // Closing the first row removes one tab, and the counter must show the new count: for
        // example, 4 tabs before leaves a "3" on screen.
        val before = store.state.tabs.size
        compose.onAllNodesWithContentDescription("Delete").onFirst().performClick()
        compose.waitForIdle()
        assertEquals(before - 1, store.state.tabs.size)
        compose.onNodeWithText("${before - 1}").assertExists()
    }

    @Test
    fun eachModeShowsItsOwnTabsAndAPrivateTabBringsThePrivateTheme() {
        compose.waitStarted()
        open("normal")
        open("secret", private = true)
        // The private tab becomes the selected one once its title loads, and the app view model
        // must follow it into private mode.
        compose.waitUntil(10_000) { store.state.selectedTab?.content?.title == "secret - Search" }
        val appViewModel = ViewModelProvider(compose.activity)[GarbevioApplicationViewModel::class.java]
        compose.waitUntil(5_000) { appViewModel.isPrivate.value }
        compose.waitUntilAtLeastOneExists(hasContentDescription("Private browsing"), 5_000)

        // The screen opens on the selected tab's mode.
        compose.openFromMenu("Tabs")
        waitFor("secret - Search")
        compose.onNodeWithText("normal - Search").assertDoesNotExist()

        // Tapping the tab counter switches the listing to the other mode, here to normal tabs
        // only.
        compose.onAllNodesWithContentDescription("tab counter border").onFirst().performClick()
        waitFor("normal - Search")
        compose.onNodeWithText("secret - Search").assertDoesNotExist()

        compose.onNodeWithText("normal - Search").performClick()
        compose.waitUntil(5_000) { !appViewModel.isPrivate.value }
        assertFalse(store.state.selectedTab!!.content.private)

        // Listing private tabs brings the private theme while the screen is open, not after.
        compose.openFromMenu("Tabs")
        // This tap lists private tabs, which brings the private theme at once; going back restores
        // normal mode, because the selected tab is normal.
        compose.onNodeWithContentDescription("Tabs").performClick()
        compose.waitForIdle()
        assertTrue(appViewModel.isPrivate.value)
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitForIdle()
        assertFalse(appViewModel.isPrivate.value)
    }

    @Test
    fun closingTheSelectedTabSelectsTheNextOfItsModeAndOthersKeepTheSelection() {
        compose.waitStarted()
        val viewModel = ViewModelProvider(compose.activity)[TabsScreenViewModel::class.java]
        // Three normal tabs and one private tab; b is selected, so closing it shows which tab
        // takes over.
        val (a, b, c) = listOf("a", "b", "c").map { open(it) }
        val secret = open("s", private = true)
        app.tabsUseCases.get().selectTab(b)

        // Closing the selected b moves the selection to c, the next normal tab, and not to the
        // private one.
        viewModel.closeTab(store.state.tabs.first { it.id == b })
        assertEquals(c, store.state.selectedTabId)

        // Closing a tab that isn't selected leaves the selection on c.
        viewModel.closeTab(store.state.tabs.first { it.id == a })
        assertEquals(c, store.state.selectedTabId)
        // The view model's tab lists update asynchronously, so they are read only once compose is
        // idle.
        compose.waitForIdle()
        assertTrue(viewModel.privateTabs.value.all { it.content.private })
        assertEquals(listOf(secret), viewModel.privateTabs.value.map { it.id })
        assertTrue(viewModel.normalTabs.value.none { it.content.private })

        // With every normal tab gone, the private tab becomes the selected one.
        viewModel.closeAllTabs(private = false)
        assertEquals(secret, store.state.selectedTabId)
    }
}
