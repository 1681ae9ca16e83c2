package com.garbevio.android.qwantbrowser

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.intent.IntentReceiverActivity
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (`./start [URL]`), not a test: runs the app as the Android host would, opens the URL given in
 * the system property start.url through IntentReceiverActivity, and prints the screen once it has settled.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
        val url = System.getProperty("start.url").orEmpty()
        if (url.isNotBlank()) {
            ActivityScenario.launch<IntentReceiverActivity>(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(app, IntentReceiverActivity::class.java),
            )
        }
        compose.waitUntil(30_000) {
            app.store.get().state.selectedTab?.content?.let {
                !it.loading && it.url.isNotEmpty() && (url.isBlank() || it.url == url)
            } ?: false
        }
        compose.waitForIdle()
        val state = app.store.get().state
        println("tabs: ${state.tabs.size}, selected: ${state.selectedTab?.content?.url} (${state.selectedTab?.content?.title})")
        println(compose.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
}
