/*
 * Checks the rules of the app preferences store against a real protobuf file: updates reaching the
 * file, the defaults used when no file exists, enum numbers the app does not know, unreadable
 * bytes, and the analytics opt-out. The repository wraps a DataStore over a file in the cache
 * directory, and the tests parse that file directly to see what was really written. The analytics
 * test drives the Piwik sender with the same repository and watches the hits AnalyticsServer
 * records.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import android.net.Uri
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferences
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesSerializer
import com.garbevio.android.qwantbrowser.preferences.app.Appearance
import com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.stats.Piwik
import example.search.AnalyticsServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.Engine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesRulesTest {
    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val file = File(app.cacheDir, "test_prefs.pb")
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own DataStore
     * over this file.
     */
    private val repository = AppPreferencesRepository(DataStoreFactory.create(AppPreferencesSerializer) { file })

    /**
     * Parses the bytes on disk and bypasses the repository, so it shows what was really written;
     * it throws if no write has created the file yet.
     */
    private fun stored() = AppPreferences.parseFrom(file.readBytes())

    @Test
    fun everySettingIsStoredInTheFile() = runBlocking {
        repository.updateHideToolbarOnScroll(true)
        repository.updateToolbarPosition(ToolbarPosition.BOTTOM)
        repository.updateTabsView(TabsViewOption.LIST)
        repository.updateOpenLinksInApp(true)
        repository.updateClearDataOnQuit(true)
        repository.updateClearDataHistory(false)
        repository.updateClearDataTabs(false)
        repository.updateClearDataBrowsingData(Engine.BrowsingData.DOM_STORAGES)
        repository.updatePiwikOptout(true)
        repository.updateAppearance(Appearance.LIGHT)

        val prefs = stored()
        assertTrue(prefs.hideToolbarOnScroll)
        assertEquals(ToolbarPosition.BOTTOM, prefs.toolbarPosition)
        assertEquals(TabsViewOption.LIST, prefs.tabsView)
        assertTrue(prefs.openLinksInApp && prefs.clearDataOnQuit && prefs.piwikOptout)
        assertFalse(prefs.clearDataHistory || prefs.clearDataTabs)
        assertEquals(Appearance.LIGHT, prefs.appearance)
        val clearData = repository.clearDataPreferencesFlow.first()
        assertFalse(clearData.history || clearData.tabs)
        assertEquals(Engine.BrowsingData.DOM_STORAGES, clearData.browsingData.types)
    }

    @Test
    fun withNoFileHistoryTabsCookiesAndCachesAreCleared() = runBlocking {
        val clearData = repository.clearDataPreferencesFlow.first()
        assertTrue(clearData.history && clearData.tabs)
        // With nothing stored, history and tabs are both set, and browsing data is COOKIES and
        // ALL_CACHES joined by a bitwise or.
        assertEquals(Engine.BrowsingData.COOKIES or Engine.BrowsingData.ALL_CACHES, clearData.browsingData.types)
        val prefs = repository.appPreferencesFlow.first()
        assertEquals(ToolbarPosition.TOP, prefs.toolbarPosition)
        assertEquals(Appearance.SYSTEM_SETTINGS, prefs.appearance)
    }

    @Test
    fun unknownNumbersReadAsUnrecognizedAndStayStored() = runBlocking {
        // Writes the raw enum numbers 7 and 9 straight into the file; the UNRECOGNIZED assertions
        // below show that the enums define neither.
        file.writeBytes(AppPreferences.newBuilder().setToolbarPositionValue(7).setAppearanceValue(9).build().toByteArray())
        assertEquals(ToolbarPosition.UNRECOGNIZED, repository.appPreferencesFlow.first().toolbarPosition)
        assertEquals(Appearance.UNRECOGNIZED, repository.appPreferencesFlow.first().appearance)

        // Changing an unrelated field rewrites the file, yet the unknown numbers survive, as the
        // raw value accessors show.
        repository.updateHideToolbarOnScroll(true)
        assertEquals(7, stored().toolbarPositionValue)
        assertEquals(9, stored().appearanceValue)
        // Only setting the field to a known value replaces the unknown number.
        repository.updateToolbarPosition(ToolbarPosition.BOTTOM)
        assertEquals(ToolbarPosition.BOTTOM, stored().toolbarPosition)
    }

    @Test(expected = CorruptionException::class)
    fun unreadableBytesAreACorruption() {
        // These bytes don't parse as AppPreferences, and the serializer must report that as
        // DataStore's CorruptionException rather than as the parser's own exception.
        runBlocking { AppPreferencesSerializer.readFrom(ByteArrayInputStream(byteArrayOf(0x0a, 0x7f))) }
    }

    @Test
    fun piwikSendsEventsUnlessOptedOut() = runBlocking {
        val piwik = Piwik(app.client.get(), repository)
        // Keeps only hits whose e_c decodes to the test's category; the ampersand matches only if
        // the sender encoded it, because a raw one would cut the value short at "Test ".
        val sent = { AnalyticsServer.received.map { Uri.parse(it) }.filter { it.getQueryParameter("e_c") == "Test & co" } }

        piwik.event("Test & co", "Tap", "First")
        // Events go out asynchronously, so the test polls until the hit arrives.
        waitUntil { sent().size == 1 }
        val hit = sent().single()
        assertEquals("https://k.search.example/matomo.php", hit.buildUpon().clearQuery().build().toString())
        assertEquals(BuildConfig.PIWIK_SITE_ID, hit.getQueryParameter("idsite"))
        assertEquals("1", hit.getQueryParameter("rec"))
        assertEquals("Tap", hit.getQueryParameter("e_a"))
        assertEquals("First", hit.getQueryParameter("e_n"))

        repository.updatePiwikOptout(true)
        piwik.event("Test & co", "Tap", "Second")
        // Nothing signals a dropped event, so a fixed wait gives a late hit time to arrive before
        // the count is checked.
        Thread.sleep(500)
        assertEquals(1, sent().size)
    }

    /**
     * Polls every 20 ms for up to five seconds and then fails with IllegalStateException; for
     * example, a condition that becomes true after 60 ms returns after about three sleeps.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
