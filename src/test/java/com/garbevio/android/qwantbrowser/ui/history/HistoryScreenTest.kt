/*
 * Robolectric tests of the history screen, of the paging source behind it, and of importing the
 * older app's history. A separate PlacesHistoryStorage records and reads visits directly, and
 * visited checks its first 100 visits. The UI tests open History from the menu and use each row's
 * menu. The migration tests write a legacy file of two serialized maps. They run MigrationUtility
 * with a fresh preferences store each, so its done state starts empty and a second migrate shows
 * whether the import runs again.
 */
package com.garbevio.android.qwantbrowser.ui.history

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.legacy.history.PageObservation
import com.garbevio.android.qwantbrowser.legacy.history.Visit
import com.garbevio.android.qwantbrowser.migration.MigrationUtility
import com.garbevio.android.qwantbrowser.openFromMenu
import com.garbevio.android.qwantbrowser.rowMenu
import com.garbevio.android.qwantbrowser.searchUrl
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.waitStarted
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import mozilla.components.concept.storage.PageVisit
import mozilla.components.concept.storage.VisitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()
    private val history = PlacesHistoryStorage(app)

    /**
     * Only the 100 newest visits are searched.
     */
    private fun visited(url: String) = runBlocking { history.getVisitsPaginated(0, 100).any { it.url == url } }

    /**
     * The legacy file is two objects in order: a map from URL to visits (one TYPED visit at time
     * 1000) and a map from URL to a PageObservation with the title.
     */
    private fun writeLegacyHistory(vararg pages: Pair<String, String>) =
        ObjectOutputStream(File(app.filesDir, MigrationUtility.LEGACY_HISTORY_FILE).outputStream()).use { out ->
            out.writeObject(HashMap(pages.associate { (url, _) -> url to listOf(Visit(1_000L, VisitType.TYPED)) }))
            out.writeObject(HashMap(pages.associate { (url, title) -> url to PageObservation(title) }))
        }

    /**
     * Each name gives its own DataStore file, so every migration starts as on a first launch.
     */
    private fun freshMigration(name: String) = MigrationUtility(
        app,
        history,
        PreferenceDataStoreFactory.create { app.preferencesDataStoreFile(name) },
    )

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun visitsAreListedUnderTodayAndOpenedCopiedAndDeleted() {
        compose.waitStarted()
        val urls = listOf("one", "two", "three").map(::searchUrl)
        urls.forEach { app.tabsUseCases.get().addTab(it) }
        // Waits until every added tab has left a visit before History opens.
        compose.waitUntil(10_000) { urls.all(::visited) }

        compose.openFromMenu("History")
        // The list is read from the storage in the background after the screen opens.
        compose.waitUntilAtLeastOneExists(hasText("Today"), 5_000)
        urls.forEach { compose.onNodeWithText(it).assertExists() }

        // Opening in a private tab selects a new private tab at that URL.
        compose.rowMenu(urls[1], "Open link in private tab")
        compose.waitUntil(5_000) { store.state.selectedTab?.content?.url == urls[1] }
        assertTrue(store.state.selectedTab!!.content.private)

        compose.openFromMenu("History")
        compose.rowMenu(urls[0], "Copy link")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(urls[0], clipboard.primaryClip?.getItemAt(0)?.text.toString())

        compose.rowMenu(urls[2], "Delete")
        compose.waitUntilDoesNotExist(hasText(urls[2]), 5_000)
        // Deleting a row removes the visit from storage, not only from the list.
        assertFalse(visited(urls[2]))
        compose.onNodeWithText(urls[0]).assertExists()
    }

    @Test
    fun hasHistoryFollowsTheStoredHistory() {
        val appViewModel = ViewModelProvider(compose.activity)[GarbevioApplicationViewModel::class.java]
        // The start page may still be on its way: its visit must not come after the deletion.
        compose.waitUntil(10_000) { visited(app.garbevioUseCases.get().getGarbevioUrl()) }
        runBlocking { history.recordVisit(searchUrl("kept"), PageVisit(VisitType.TYPED)) }
        compose.waitUntil(5_000) { appViewModel.hasHistory.value == true }
        runBlocking { history.deleteEverything() }
        compose.waitUntil(5_000) { appViewModel.hasHistory.value == false }
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aPageVisitedTwiceIsListedTwice() {
        compose.waitStarted()
        val page = searchUrl("again")
        runBlocking {
            history.recordVisit(page, PageVisit(VisitType.LINK))
            // Keeps the two visits from sharing a timestamp.
            Thread.sleep(2)
            history.recordVisit(page, PageVisit(VisitType.RELOAD))
        }

        compose.openFromMenu("History")
        compose.waitUntilAtLeastOneExists(hasText(page), 5_000)
        // Each visit is its own row, so the same URL appears twice.
        compose.onAllNodesWithText(page).assertCountEquals(2)
    }

    @Test
    fun pagesAreNewestFirstAndFollowOn() = runBlocking {
        (1..60).forEach {
            history.recordVisit(searchUrl("page$it"), PageVisit(VisitType.LINK))
            Thread.sleep(2)
        }
        // page1 is visited again, so it is the newest visit, ahead of page60.
        history.recordVisit(searchUrl("page1"), PageVisit(VisitType.RELOAD))
        val source = HistoryPagingSource(history)

        // A refresh with no key loads 50 visits from offset 0, newest first; nextKey is the next
        // offset, 50.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
        assertEquals(searchUrl("page1"), first.data.first().url)
        assertEquals(searchUrl("page60"), first.data[1].url)
        assertEquals(50, first.nextKey)

        // Appending from offset 50 loads the rest. The filter drops visits not made by this test,
        // and reversed gives oldest first: page1 to page60, then page1 again.
        val next = source.load(PagingSource.LoadParams.Append(50, 50, false)) as PagingSource.LoadResult.Page
        val urls = (first.data + next.data).map { it.url }.filter { "page" in it }
        assertEquals((1..60).map { searchUrl("page$it") } + searchUrl("page1"), urls.reversed())
        // No key follows the last page.
        assertNull(next.nextKey)
    }

    @Test
    fun theOlderAppsHistoryIsImportedOnce() = runBlocking {
        // The app ran its migration at start, before any legacy file was there: it does not run again.
        writeLegacyHistory(searchUrl("old") to "Old page")
        // The app's own migration instance has already finished.
        app.migrationUtility.get().migrate()
        assertFalse(visited(searchUrl("old")))

        // A first start with the file left by the older app imports it; a second start does not.
        val migration = freshMigration("migration-first-start")
        migration.migrate()
        val visit = history.getVisitsPaginated(0, 100).single { it.url == searchUrl("old") }
        assertEquals("Old page", visit.title)
        // The visit is removed so a second import would show.
        history.deleteVisitsFor(searchUrl("old"))
        migration.migrate()
        assertFalse(visited(searchUrl("old")))
    }

    @Test
    fun anUnreadableLegacyFileImportsNothingAndCountsAsDone() = runBlocking {
        // The file is not a serialized object, so reading it fails and nothing is imported.
        File(app.filesDir, MigrationUtility.LEGACY_HISTORY_FILE).writeText("not serialized")
        val migration = freshMigration("migration-unreadable")
        migration.migrate()

        writeLegacyHistory(searchUrl("late") to "Late")
        // The failed run still counts as done: a valid file written later is not imported.
        migration.migrate()
        assertFalse(visited(searchUrl("late")))
    }
}
