/*
 * Robolectric tests of site permission prompts, fed by placing fake permission requests on the
 * selected tab in the browser store. Request records the answer in granted, which stays null while
 * a prompt waits. answered waits until the request is either answered or the Allow button is
 * showing, so a null result means the user was asked. After a choice, the site's entry is looked
 * up in SitePermissionsDatabase, and a new request for the same site shows whether that answer is
 * reused.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.R
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.permission.Permission
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Site permission prompts: asked once per site and permission, the answer kept on disk.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionsFeatureTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()

    /**
     * The vararg becomes permissions; granted is null until grant or reject is called.
     */
    private class Request(override val uri: String, vararg permission: Permission) : PermissionRequest {
        override val permissions = permission.toList()
        var granted: Boolean? = null

        // Any grant counts as granting every requested permission; the list passed in is ignored.
        override fun grant(permissions: List<Permission>) {
            granted = true
        }

        override fun reject() {
            granted = false
        }
    }

    private fun ask(request: Request): Request {
        compose.waitUntil(10_000) { store.state.selectedTab != null }
        // Puts the request on the selected tab, where the permissions feature picks it up.
        store.dispatch(ContentAction.UpdatePermissionsRequest(store.state.selectedTab!!.id, request))
        return request
    }

    private fun hasText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun answered(request: Request): Boolean? {
        // Returns once either an answer was given without a prompt or the prompt is on screen,
        // whichever comes first.
        compose.waitUntil(5_000) { request.granted != null || hasText(app.getString(R.string.permission_allow)) }
        return request.granted
    }

    private fun saved(host: String) = runBlocking(Dispatchers.IO) {
        SitePermissionsDatabase.get(app).sitePermissionsDao().getSitePermissionsBy(host) != null
    }

    @Test
    fun allowedPermissionIsNotAskedAgain() {
        val request = ask(Request("https://maps.example/here", Permission.ContentGeoLocation()))
        assertEquals(null, answered(request))
        compose.onNodeWithText(app.getString(R.string.permission_location, "maps.example")).assertExists()
        compose.onNodeWithText(app.getString(R.string.permission_allow)).performClick()
        compose.waitUntil(5_000) { request.granted == true }
        compose.waitUntil(5_000) { saved("maps.example") }

        // Another path on the same site gets the saved answer without a prompt.
        assertEquals(true, answered(ask(Request("https://maps.example/there", Permission.ContentGeoLocation()))))
        // Another permission of the same site is asked for.
        assertEquals(null, answered(ask(Request("https://maps.example/", Permission.ContentNotification()))))
    }

    @Test
    fun blockedPermissionIsRefusedWithoutAsking() {
        // Camera and microphone together get one combined prompt.
        val request = ask(Request("https://cam.example/", Permission.ContentVideoCamera(), Permission.ContentAudioMicrophone()))
        assertEquals(null, answered(request))
        compose.onNodeWithText(app.getString(R.string.permission_camera_microphone, "cam.example")).assertExists()
        compose.onNodeWithText(app.getString(R.string.permission_block)).performClick()
        compose.waitUntil(5_000) { request.granted == false }
        compose.waitUntil(5_000) { saved("cam.example") }

        // The saved block also covers a later request for the camera alone.
        assertEquals(false, answered(ask(Request("https://cam.example/", Permission.ContentVideoCamera()))))
    }

    @Test
    fun requestBrowserDoesNotAskAboutIsRefused() {
        // Persistent storage is refused at once and never prompted.
        assertEquals(false, answered(ask(Request("https://site.example/", Permission.ContentPersistentStorage()))))
    }
}
