/*
 * Drives the settings screen of MainActivity under Robolectric and checks that each choice reaches
 * the app's view model, the preferences file and the browser UI, and that opting out of statistics
 * stops later analytics events. The tests open the screen through the menu and pick options by
 * their visible labels. They then poll, letting the main looper run between checks. Stored values
 * are read straight from the DataStore file, which can change after the view model already has.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferences
import com.garbevio.android.qwantbrowser.preferences.app.Appearance
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.waitStarted
import example.search.AnalyticsServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PreferencesScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    /**
     * Looked up on each use, so it always returns the view model scoped to the current activity.
     */
    private val appViewModel get() = ViewModelProvider(compose.activity)[GarbevioApplicationViewModel::class.java]

    /** Preference writes and their readers resume on the main looper, which compose.waitUntil leaves alone. */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(5_000) { compose.waitForIdle(); condition() }

    private fun openPreferences() {
        compose.waitStarted()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.waitUntilAtLeastOneExists(hasText("Appearance"), 5_000)
    }

    /**
     * Scrolls the row into view and opens it, then picks the option among the choices it shows.
     */
    private fun select(row: String, option: String) {
        compose.onNodeWithText(row).performScrollTo().performClick()
        compose.onNodeWithText(option).performClick()
        compose.waitForIdle()
    }

    /** The file, once written: DataStore hands a new value to its readers before it moves the new file in place. */
    private fun stored() = File(app.filesDir, "datastore/app_preferences.pb").takeIf { it.exists() }
        ?.let { AppPreferences.parseFrom(it.readBytes()) }

    /**
     * Counts recorded hits by their e_n event name, so a test counts only its own event.
     */
    private fun hits(name: String) = AnalyticsServer.received.count {
        Uri.parse(it).getQueryParameter("e_n") == name
    }

    @Test
    fun settingsAreShownChangedStoredAndApplied() {
        openPreferences()

        select("Appearance", "Dark")
        // The view model gets the new value before the file does, so the two are awaited one after
        // the other.
        waitUntil { appViewModel.appearance.value == Appearance.DARK }
        waitUntil { stored()?.appearance == Appearance.DARK }

        select("Toolbar position", "Bottom")
        waitUntil { appViewModel.toolbarPosition.value == ToolbarPosition.BOTTOM }
        waitUntil { stored()?.toolbarPosition == ToolbarPosition.BOTTOM }
        compose.onNodeWithContentDescription("back").performClick()
        compose.waitUntilAtLeastOneExists(hasSetTextAction(), 5_000)
        // The address field is the only node here that takes text input. If its top lies below the
        // middle of the screen, the toolbar has moved down: for example, a top at 1700 in a root
        // 1920 tall passes, since 1700 > 960.
        val toolbarTop = compose.onNode(hasSetTextAction()).getBoundsInRoot().top
        assertTrue(toolbarTop > compose.onRoot().getBoundsInRoot().bottom / 2)
    }

    @Test
    fun optingOutStopsTheNextEvents() {
        openPreferences()
        // Taken before the first change: a reader that starts while a write is on its way can miss it.
        val prefs = ViewModelProvider(compose.activity)[PreferencesViewModel::class.java].appPreferences
        // The event name the toggle is expected to send, which differs from the label shown on its
        // row.
        val name = "Hide toolbar on scroll"

        compose.onNodeWithText("Hide the toolbar on scroll").performScrollTo().performClick()
        // The first toggle, made before any opt-out, sends exactly one event.
        waitUntil { hits(name) == 1 && prefs.value?.hideToolbarOnScroll == true }

        compose.onNodeWithText("Don't send anonymous statistics").performScrollTo().performClick()
        waitUntil { prefs.value?.piwikOptout == true }
        // Toggled back after opting out: the preference changes, but no second event may be sent.
        compose.onNodeWithText("Hide the toolbar on scroll").performScrollTo().performClick()
        waitUntil { prefs.value?.hideToolbarOnScroll == false }
        // Nothing signals a dropped event, so a fixed wait gives a late hit time to arrive before
        // counting.
        Thread.sleep(500)
        assertEquals(1, hits(name))
    }
}
