/*
 * Exercises the Bookmarks screen against real Places storage. Pages are bookmarked from the menu,
 * then moved, edited, deleted, ordered and shown in move dialogs. The tests seed folders through
 * addFolder, driving the screen through menu and rowMenu while storage is read with stored.
 * waitShown waits for the screen's asynchronous changes to appear or disappear.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.menu
import com.garbevio.android.qwantbrowser.openFromMenu
import com.garbevio.android.qwantbrowser.rowMenu
import com.garbevio.android.qwantbrowser.searchUrl
import com.garbevio.android.qwantbrowser.waitStarted
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import mozilla.components.concept.storage.BookmarkInfo
import mozilla.components.concept.storage.BookmarkRoot
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookmarksScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    /**
     * Read through a getter so that each access calls app.store.get() again.
     */
    private val store get() = app.store.get()
    private val bookmarks = PlacesBookmarksStorage(app)
    /**
     * The id of the mobile root, which is the parent of every bookmark and folder the tests
     * create.
     */
    private val mobile = BookmarkRoot.Mobile.id

    // Nothing in the app makes folders (they come from elsewhere); a spare root folder moved into
    // the mobile root stands in for one.
    private val spareFolders = mutableListOf(BookmarkRoot.Menu.id, BookmarkRoot.Toolbar.id, BookmarkRoot.Unfiled.id)

    /**
     * Each call removes the first spare root id and reparents it under parent with the given
     * title. The first call uses Menu, the second Toolbar and the third Unfiled, and a fourth
     * would throw IndexOutOfBoundsException. JUnit makes a new instance for each test, so each
     * test starts with all three.
     */
    private suspend fun addFolder(parent: String, title: String) =
        spareFolders.removeAt(0).also { bookmarks.updateNode(it, BookmarkInfo(parent, null, title, null)) }

    /**
     * Blocks on the storage call, so it can run inside waitUntil conditions.
     */
    private fun stored(url: String) = runBlocking { bookmarks.getBookmarksWithUrl(url) }

    @OptIn(ExperimentalTestApi::class)
    private fun waitShown(text: String, shown: Boolean = true) = if (shown) {
        compose.waitUntilAtLeastOneExists(hasText(text), 5_000)
    } else {
        compose.waitUntilDoesNotExist(hasText(text), 5_000)
    }

    private fun browse(query: String) {
        app.tabsUseCases.get().addTab(searchUrl(query))
        // Waits for the title of the page, "$query - Search", rather than for the loading flag, so
        // the bookmark takes the page's title.
        compose.waitUntil(10_000) { store.state.selectedTab?.content?.title == "$query - Search" }
    }

    /**
     * Restricts a match to nodes inside a dialog, so a folder row on the screen behind it is not
     * matched.
     */
    private fun inDialog(text: String) = hasText(text) and hasAnyAncestor(isDialog())

    /**
     * Returns the row's top edge in root coordinates, so the tests can compare the on-screen order
     * of rows.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun pagesAreBookmarkedMovedEditedAndDeleted() {
        compose.waitStarted()
        runBlocking { addFolder(mobile, "Work") }
        browse("first")
        compose.menu("add bookmark")
        // Waits for the bookmark in storage before the next page loads, so each bookmark belongs
        // to its own page.
        compose.waitUntil(5_000) { stored(searchUrl("first")).isNotEmpty() }
        browse("second")
        compose.menu("add bookmark")
        compose.waitUntil(5_000) { stored(searchUrl("second")).isNotEmpty() }

        // A bookmarked page offers its removal, not a second bookmark.
        compose.onNodeWithContentDescription("Menu").performClick()
        // With the menu open on a bookmarked page, the delete entry must be present and the add
        // entry absent.
        compose.onNodeWithContentDescription("delete bookmark").assertExists()
        compose.onNodeWithContentDescription("add bookmark").assertDoesNotExist()
        compose.onNodeWithText("Bookmarks").performClick()
        compose.waitForIdle()

        waitShown("first - Search")
        waitShown("second - Search")

        compose.rowMenu("first - Search", "Move bookmark to…")
        compose.onNode(inDialog("Work")).performClick()
        compose.onNodeWithText("OK").performClick()
        // Once moved, the bookmark leaves the mobile root's list and is shown only after entering
        // Work.
        waitShown("first - Search", shown = false)
        compose.onNodeWithText("Work").performClick()
        waitShown("first - Search")
        // Back is sent on the UI thread and returns from Work to the parent list.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        waitShown("second - Search")

        compose.rowMenu("second - Search", "Edit bookmark")
        compose.onNode(hasSetTextAction() and hasText("second - Search")).performTextReplacement("Renamed")
        compose.onNodeWithText("OK").performClick()
        waitShown("Renamed")
        // The rename must reach storage, not just the list; single also fails if the URL has more
        // than one bookmark.
        assertEquals("Renamed", stored(searchUrl("second")).single().title)

        compose.rowMenu("Renamed", "Delete bookmark")
        waitShown("Renamed", shown = false)
        // After deletion, storage holds no bookmark for the URL.
        assertEquals(listOf<Any>(), stored(searchUrl("second")))

        compose.onNodeWithText("Work").performClick()
        compose.rowMenu("first - Search", "Delete bookmark")
        // Deleting the last bookmark in Work leaves its empty-folder message.
        waitShown("Work is empty")
    }

    @Test
    fun foldersComeFirstThenTitlesWhateverTheirCase() {
        runBlocking {
            listOf("b", "A", "c").forEach { bookmarks.addItem(mobile, searchUrl(it), it, null) }
            addFolder(mobile, "z")
            addFolder(mobile, "Y")
        }
        compose.openFromMenu("Bookmarks")
        waitShown("c")
        // The expected order is Y, z, A, b, c: folders come before bookmarks and titles compare
        // without case. Their top edges must increase in that order, so the list must already be
        // sorted.
        val order = listOf("Y", "z", "A", "b", "c").map(::top)
        assertEquals(order.sorted(), order)
    }

    @Test
    fun aFolderMovesNeitherIntoItselfNorIntoItsFolders() {
        runBlocking {
            val y = addFolder(mobile, "Y")
            addFolder(y, "Y1")
            addFolder(mobile, "Z")
        }
        compose.openFromMenu("Bookmarks")
        compose.rowMenu("Y", "Move folder to…")
        // The folder being moved and its subfolder Y1 are both left out as targets, while sibling
        // Z and the Bookmarks root are offered.
        compose.onNode(inDialog("Y1")).assertDoesNotExist()
        compose.onNode(inDialog("Y")).assertDoesNotExist()
        compose.onNode(inDialog("Z")).assertExists()
        compose.onNode(inDialog("Bookmarks")).assertExists()
        compose.onNodeWithText("Cancel").performClick()
    }

    @Test
    fun anEditChangesTheUrlOfABookmarkAndOnlyTheTitleOfAFolder() {
        runBlocking {
            bookmarks.addItem(mobile, searchUrl("old"), "Page", null)
            addFolder(mobile, "Folder")
        }
        compose.openFromMenu("Bookmarks")

        compose.rowMenu("Page", "Edit bookmark")
        // A bookmark's edit dialog has a URL field, and replacing it changes where the bookmark
        // points while the title stays "Page".
        compose.onNode(hasSetTextAction() and hasText(searchUrl("old"))).performTextReplacement(searchUrl("new"))
        compose.onNodeWithText("OK").performClick()
        compose.waitUntil(5_000) { stored(searchUrl("new")).isNotEmpty() }
        assertEquals("Page", stored(searchUrl("new")).single().title)

        compose.rowMenu("Folder", "Edit folder")
        // A folder's edit dialog offers exactly one text field, its title.
        assertEquals(1, compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
        compose.onNode(hasSetTextAction()).performTextReplacement("Renamed folder")
        compose.onNodeWithText("OK").performClick()
        waitShown("Renamed folder")
    }
}
