/*
 * Robolectric tests of a page's file and colour prompts, plus the colour picker's own state.
 * prompt puts a PromptRequest on the selected tab in the browser store; the screen then shows a
 * picker or dialog. For files, choose catches the chooser that the picker started for a result and
 * hands it a file. fileRequest records chosen URIs, or "dismissed", so each test can check what
 * went back to the page. setUp grants the camera and teaches the shadow MimeTypeMap about pdf
 * before each test.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker.ColorPickerState
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.prompt.PromptRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A page's file and colour prompts.
 */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()

    private fun prompt(request: PromptRequest) {
        compose.waitUntil(10_000) { store.state.selectedTab != null }
        store.dispatch(ContentAction.UpdatePromptRequestAction(store.state.selectedTab!!.id, request))
    }

    /**
     * The accepted types mix a MIME pattern and a file extension. Chosen URIs, or the "dismissed"
     * marker, are appended to chosen.
     */
    private fun fileRequest(chosen: MutableList<Any>) = PromptRequest.File(
        mimeTypes = arrayOf("image/*", ".pdf"),
        onSingleFileSelected = { _, uri -> chosen.add(uri) },
        onMultipleFilesSelected = { _, uris -> chosen.addAll(uris) },
        onDismiss = { chosen.add("dismissed") },
    )

    // Hands the chooser that the file picker started the given file, and returns the chooser's intent.
    private fun choose(file: Uri): Intent {
        val activity = shadowOf(compose.activity)
        // The chooser is started for a result; the wait lasts until the picker has started it.
        compose.waitUntil(5_000) { activity.peekNextStartedActivityForResult() != null }
        val chooser = activity.peekNextStartedActivityForResult().intent
        // Delivers RESULT_OK with the file as data, as a chooser would.
        activity.receiveResult(chooser, Activity.RESULT_OK, Intent().setData(file))
        compose.waitForIdle()
        return chooser
    }

    @Before
    fun setUp() {
        // With the camera granted, the picker opens the chooser straight away instead of asking
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    }

    @Test
    fun filePickerOffersTheAcceptedTypesAndHandsBackTheChosenFile() {
        val chosen = mutableListOf<Any>()
        prompt(fileRequest(chosen))
        val file = Uri.parse("content://media.example/document/7")
        val chooser = choose(file)

        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val content = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, content.action)
        // ".pdf" reaches the chooser as "application/pdf" through the MimeTypeMap mapping added in
        // setUp.
        assertArrayEquals(arrayOf("image/*", "application/pdf"), content.getStringArrayExtra(Intent.EXTRA_MIME_TYPES))
        assertEquals(listOf<Any>(file), chosen)
        // Answering the request removes it from the tab.
        assertTrue(store.state.selectedTab!!.content.promptRequests.isEmpty())
    }

    @Test
    fun grantingTheCameraOpensTheChooserOnce() {
        // With the camera denied, the picker asks for it before anything else.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        prompt(fileRequest(mutableListOf()))
        val activity = shadowOf(compose.activity)
        compose.waitUntil(5_000) { activity.lastRequestedPermission != null }
        val request = activity.lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        compose.runOnUiThread {
            compose.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED))
        }
        compose.waitForIdle()
        // Drains every activity started for a result, so extra choosers would show in the count.
        val started = generateSequence { activity.nextStartedActivityForResult }.map { it.intent.action }
        assertEquals(1, started.count { it == Intent.ACTION_CHOOSER })
    }

    @Test
    fun fileUnderTheAppsPrivateFolderIsLeftOut() {
        val chosen = mutableListOf<Any>()
        prompt(fileRequest(chosen))
        choose(Uri.fromFile(File(app.filesDir, "secret.txt")))

        assertEquals(listOf<Any>("dismissed"), chosen)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun colorPickerOpensOnThePageColourAndReturnsTheChosenOne() {
        var chosen: String? = null
        prompt(PromptRequest.Color("#ff0000", onConfirm = { chosen = it }, onDismiss = { chosen = "dismissed" }))
        // The store reduces on its own thread: the dialog shows once the screen has seen the request.
        compose.waitUntilAtLeastOneExists(hasText(app.getString(R.string.ok)), 5_000)
        // Confirming without a change returns the colour the page started with.
        compose.onNodeWithText(app.getString(R.string.ok)).performClick()
        compose.waitForIdle()

        assertEquals("#ff0000", chosen)
        compose.onNodeWithText(app.getString(R.string.ok)).assertDoesNotExist()
    }

    @Test
    fun colourValuesFollowHueSaturationAndValue() {
        // Pure green has hue 120 degrees and renders as "#00ff00".
        val state = ColorPickerState(Color(0xFF00FF00))
        assertEquals("#00ff00", state.string)
        assertEquals(120f, state.h)

        // With saturation and value kept at their maximum, hue 240 gives pure blue.
        state.updateHue(240f)
        assertEquals("#0000ff", state.string)
        // Saturation 0 with value 1 gives white whatever the hue.
        state.updateSatVal(0f, 1f)
        assertEquals("#ffffff", state.string)
    }
}
