/*
 * Launches IntentReceiverActivity with view and share intents, then checks that each one forwards
 * to MainActivity and what it leaves in the browser store. Store state carries over between the
 * two receive calls in one test, which is why each check reads the selected tab anew.
 */
package com.garbevio.android.qwantbrowser.intent

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntentReceiverActivityTest {
    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    /**
     * A getter rather than a stored value, so each read goes through app.store.get() again.
     */
    private val store get() = app.store.get()

    private fun receive(intent: Intent) {
        ActivityScenario.launch<IntentReceiverActivity>(intent.setClass(app, IntentReceiverActivity::class.java))
        // Consumes the next started activity, so every receive must produce exactly one launch of
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun aLinkOpensInANewSelectedTab() {
        // The count is taken before the intent, which keeps the check independent of tabs the app
        // opened at start.
        val tabs = store.state.tabs.size
        receive(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.search.example/?q=local")))
        assertEquals(tabs + 1, store.state.tabs.size)
        assertEquals("https://www.search.example/?q=local", store.state.selectedTab?.content?.url)
    }

    @Test
    fun sharedWordsOpenASearchAndASharedUrlOpensAsItIs() {
        // Text that is not a URL becomes a search: "plain words" arrives as q on the search host.
        receive(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "plain words"))
        val url = Uri.parse(store.state.selectedTab!!.content.url)
        assertEquals("www.search.example", url.host)
        assertEquals("plain words", url.getQueryParameter("q"))

        // Shared text that is itself a URL opens as it stands, with no search around it.
        receive(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://www.search.example/?q=shared"))
        assertEquals("https://www.search.example/?q=shared", store.state.selectedTab?.content?.url)
    }
}
