/*
 * Robolectric tests of page features (find in page, downloads, fullscreen, new windows, tab
 * thumbnails and media) on pages served by a LocalServer rule. load is the common entry point: it
 * waits for the selected tab's engine session, loads the URL on the UI thread and then polls a
 * condition that defaults to "the URL is shown and finished loading". Some tests drive features
 * through the Compose UI. Others fire engine session observer callbacks directly to stand in for
 * the page, then check the browser store, started services, notifications or the engine view.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.LocalServer
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.mozac.downloads.DownloadService
import com.garbevio.android.qwantbrowser.mozac.media.MediaSessionService
import com.garbevio.android.qwantbrowser.ui.tabs.TabsScreenViewModel
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.engine.gecko.GeckoEngineView
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.window.WindowRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.math.roundToInt
import mozilla.components.feature.downloads.R as downloadsR

/**
 * Find in page, downloads, fullscreen, windows, thumbnails and media on pages served from a local server.
 */
@RunWith(RobolectricTestRunner::class)
class PageFeaturesTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    /**
     * Getters, so each read sees the store's current state. tab is whichever tab is selected at
     * that moment, not a fixed tab.
     */
    private val store get() = app.store.get()
    private val tab get() = store.state.selectedTab!!

    @get:Rule
    val server = LocalServer()

    /**
     * until lets callers wait for something other than a finished page, such as a pending
     * download.
     */
    private fun load(url: String, until: () -> Boolean = { tab.content.url == url && !tab.content.loading }) {
        // loadUrl needs an engine session on the selected tab; loading earlier could be lost.
        compose.waitUntil(10_000) { store.state.selectedTab?.engineState?.engineSession != null }
        compose.runOnUiThread { app.sessionUseCases.get().loadUrl(url) }
        compose.waitUntil(10_000, until)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun findInPageCountsMatchesAndMovesBetweenThem() {
        load(server.url("/page"))
        compose.onNodeWithContentDescription(app.getString(R.string.browser_menu_content_desc)).performClick()
        compose.onNodeWithText(app.getString(R.string.browser_menu_find_in_page)).performClick()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("apple")
        // "1/2" means the first of two matches is highlighted.
        compose.waitUntilAtLeastOneExists(hasText("1/2"), 5_000)
        val engineView = compose.activity.window.decorView.findEngineView()!!
        // While find in page is open, the engine view's dynamic toolbar height is 56 dp in pixels,
        // rounded (at density 2.0 that is 112). Closing the bar sets it back to 0.
        assertEquals((56 * app.resources.displayMetrics.density).roundToInt(), engineView.dynamicToolbarMaxHeight)

        compose.onNodeWithContentDescription(app.getString(R.string.find_in_page_next)).performClick()
        compose.waitUntilAtLeastOneExists(hasText("2/2"), 5_000)

        compose.onNodeWithContentDescription(app.getString(R.string.find_in_page_close)).performClick()
        compose.waitUntilDoesNotExist(hasText("2/2"), 5_000)
        assertEquals(0, engineView.dynamicToolbarMaxHeight)
    }

    /**
     * A depth-first search that returns the first GeckoEngineView in the view tree, or null.
     */
    private fun View.findEngineView(): GeckoEngineView? =
        this as? GeckoEngineView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.findEngineView() }

    @Test
    fun downloadAskedThenFetchedByDownloadService() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.POST_NOTIFICATIONS)
        load(server.url("/page"))
        // The file URL raises a download request instead of a page, so load waits for that request
        // rather than for the URL.
        load(server.url("/file.bin")) { tab.content.download != null }
        compose.onNodeWithText("file.bin").assertExists()
        compose.onNodeWithText(app.getString(downloadsR.string.mozac_feature_downloads_dialog_download)).performClick()

        compose.waitUntil(5_000) { shadowOf(app).peekNextStartedService() != null }
        val intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, intent.component?.className)
        // The started service is only recorded by Robolectric, so it is built and started by hand
        // from the same intent.
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)
        compose.waitUntil(10_000) { store.state.downloads.values.any { it.status == DownloadState.Status.COMPLETED } }
        val download = store.state.downloads.values.single()
        // The download finished when the file on disk has the 2048 bytes served for /file.bin.
        assertEquals(2048L, File(download.directoryPath, download.fileName!!).length())
    }

    @Test
    fun aFirstRefusalOffersToAskAgainThoughAnotherPermissionIsGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A rationale for INTERNET marks the coming refusal as one the system would still let the
        // app ask about again.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.INTERNET, true)
        load(server.url("/page"))
        load(server.url("/file.bin")) { tab.content.download != null }
        compose.onNodeWithText(app.getString(downloadsR.string.mozac_feature_downloads_dialog_download)).performClick()

        val request = shadowOf(compose.activity).lastRequestedPermission
        // Only INTERNET is refused; every other permission the dialog asked for is reported as
        // granted.
        val results = request.requestedPermissions.map { if (it == Manifest.permission.INTERNET) PERMISSION_DENIED else PERMISSION_GRANTED }
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        }
        compose.onNodeWithText(app.getString(downloadsR.string.mozac_feature_downloads_button_try_again)).assertExists()
    }

    @Test
    fun downloadRequestDroppedWhenLeavingTheSiteOnly() {
        load(server.url("/page"))
        load(server.url("/file.bin")) { tab.content.download != null }
        // A second page on the same server keeps the pending download and its dialog.
        load(server.url("/other"))
        assertTrue(tab.content.download != null)
        compose.onNodeWithText("file.bin").assertExists()

        // Going to the start page, on another site, clears the request.
        load(app.garbevioUseCases.get().getGarbevioUrl()) { tab.content.download == null }
        compose.onNodeWithText("file.bin").assertDoesNotExist()
    }

    @Test
    fun fullscreenLastsUntilBack() {
        load(server.url("/page"))
        // Fires the engine's fullscreen callback as if the page had asked for it.
        tab.engineState.engineSession!!.notifyObservers { onFullScreenChange(true) }
        compose.waitUntil(5_000) { tab.content.fullScreen }
        // Lets the UI react to fullscreen before back is pressed, so back reaches the fullscreen
        // handler.
        compose.waitForIdle()

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(5_000) { !tab.content.fullScreen }
    }

    @Test
    fun newWindowOpensAsSelectedTab() {
        load(server.url("/page"))
        val opener = tab.id
        // Fires an OPEN window request for /popup as if the page had asked for a new window.
        tab.engineState.engineSession!!.notifyObservers {
            onWindowRequest(object : WindowRequest {
                override val type = WindowRequest.Type.OPEN
                override val url = server.url("/popup")
            })
        }
        compose.waitForIdle()
        // The new window becomes the selected tab, so tab now reads the new tab.
        compose.waitUntil(5_000) { tab.id != opener }
        assertEquals(server.url("/popup"), tab.content.url)
    }

    @Test
    fun aLoadedPageLeavesItsThumbnailForTheTabsGrid() {
        load(server.url("/page"))
        val id = app.tabsUseCases.get().addTab(server.url("/other"))
        val tabs = ViewModelProvider(compose.activity)[TabsScreenViewModel::class.java]
        // Right after the tab is added, no thumbnail is stored for the selected tab at size 100.
        assertEquals(null, runBlocking { tabs.loadThumbnail(tab, 100) })
        // Waits until the added tab is selected and its page has loaded; "Fruit" is the title of
        // the served page.
        compose.waitUntil(10_000) { tab.id == id && tab.content.title == "Fruit" && !tab.content.loading }
        compose.waitForIdle()
        compose.waitUntil(5_000) { runBlocking { tabs.loadThumbnail(tab, 100) } != null }
    }

    @Test
    fun playingMediaKeepsTheMediaNotificationUpUntilItStops() {
        load(server.url("/page"))
        val session = tab.engineState.engineSession!!
        // PLAYING must start MediaSessionService, which then posts a notification titled with the
        // page title.
        session.notifyObservers { onMediaPlaybackStateChanged(MediaSession.PlaybackState.PLAYING) }
        compose.waitForIdle()
        val intent = shadowOf(app).nextStartedService
        assertEquals(MediaSessionService::class.java.name, intent.component?.className)
        Robolectric.buildService(MediaSessionService::class.java, intent).create().startCommand(0, 1)
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals("Fruit", notifications.activeNotifications.single().notification.extras.getString(Notification.EXTRA_TITLE))

        session.notifyObservers { onMediaPlaybackStateChanged(MediaSession.PlaybackState.PAUSED) }
        compose.waitForIdle()
        // Pausing removes the notification; no other notification stays active.
        assertEquals(0, notifications.activeNotifications.size)
    }
}
