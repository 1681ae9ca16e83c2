/*
 * Robolectric tests that switch the "open links in apps" preference through the preferences view
 * model and check what the engine's request interceptor answers for a load. install registers fake
 * apps with the shadow package manager, each with a VIEW filter for http and https links. Each
 * test calls openLinksInApp before loading anything, because that helper waits until the
 * interceptor itself has picked up the new value. After that, either a real loadUrl or a direct
 * onLoadRequest call shows whether the link leaves as an app intent or stays in the browser (a
 * null response).
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.AppRequestInterceptor
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.ui.preferences.PreferencesViewModel
import com.garbevio.android.qwantbrowser.waitStarted
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.concept.engine.request.RequestInterceptor.InterceptionResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "open links in apps" preference, applied by the engine's request interceptor.
 */
@RunWith(RobolectricTestRunner::class)
class AppRequestInterceptorTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    /**
     * A getter, so the engine is read at each use rather than when the test object is built. The
     * casts throw if the engine or its interceptor is of another type.
     */
    private val interceptor get() = (app.engine.get() as GeckoEngine).settings.requestInterceptor as AppRequestInterceptor
    /**
     * The !! throw if no tab is selected or its engine session does not exist yet, so load is only
     * called after openLinksInApp has waited for the activity to start.
     */
    private val session get() = app.store.get().state.selectedTab!!.engineState.engineSession!!

    // An installed app that opens the links of [host], or of any host (a browser) when null.
    private fun install(packageName: String, host: String?) {
        val component = ComponentName(packageName, "$packageName.Main")
        shadowOf(app.packageManager).run {
            // The activity has to be registered before an intent filter can be attached to it.
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(
                component,
                IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addDataScheme("http")
                    addDataScheme("https")
                    // A null port in addDataAuthority matches any port. With a null host no
                    // authority is added, so the filter matches every http or https host, which is
                    // how a browser looks.
                    host?.let { addDataAuthority(it, null) }
                },
            )
        }
    }

    private fun openLinksInApp(open: Boolean) {
        compose.waitStarted()
        // Only the stored preference changes here. The interceptor sees it through its own
        // collection, hence the wait below.
        ViewModelProvider(compose.activity)[PreferencesViewModel::class.java].update("test") { updateOpenLinksInApp(open) }
        // The interceptor collects the preference on the main looper.
        compose.waitUntil(10_000) {
            // The paused main looper is drained on each poll; otherwise the queued collection may
            // never run and the wait would time out.
            shadowOf(Looper.getMainLooper()).idle()
            interceptor.openLinksInApp == open
        }
    }

    /**
     * Calls the interceptor directly with fixed flags (user gesture, cross-domain, not a redirect,
     * not a direct navigation). Only the subframe flag varies, and the response is returned as is.
     */
    private fun load(uri: String, subframe: Boolean = false) = interceptor.onLoadRequest(
        session, uri, "https://www.search.example/",
        hasUserGesture = true,
        isSameDomain = false,
        isRedirect = false,
        isDirectNavigation = false,
        isSubframeRequest = subframe,
    )

    @Test
    fun linkOpensInTheAppThatHandlesIt() {
        install("com.example.shop", "shop.example")
        openLinksInApp(true)
        app.sessionUseCases.get().loadUrl("https://shop.example/item/1")

        // The load goes through the engine, so the interceptor starts the app's activity on its
        // own; the test waits until one has been started.
        compose.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("com.example.shop", intent.`package`)
        assertEquals("https://shop.example/item/1", intent.dataString)
    }

    @Test
    fun linkStaysInTheBrowserWhenOffOrOnlyBrowsersOpenIt() {
        install("com.example.shop", "shop.example")
        install("com.example.browser", null)
        openLinksInApp(true)
        // shop.example gets an app intent for the shop app, even though the browser-like app also
        // matches; news.example is matched only by that browser, so it stays; a subframe never
        // leaves.
        assertEquals("com.example.shop", (load("https://shop.example/") as InterceptionResponse.AppIntent).appIntent.`package`)
        assertNull(load("https://news.example/"))
        assertNull(load("https://shop.example/", subframe = true))

        openLinksInApp(false)
        // With the preference off, even the link the shop app handles stays in the browser.
        assertNull(load("https://shop.example/"))
    }
}
