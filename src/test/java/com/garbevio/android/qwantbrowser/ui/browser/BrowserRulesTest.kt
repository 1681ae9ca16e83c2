/*
 * Checks the browser's rules through the app's objects. Covered are parsing text as a URL or a
 * search, building search URLs and reading their category, and what each suggestion provider
 * returns. The providers run against the app's fetch client, the store and the clipboard, and the
 * test checks the lists they return.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.ext.getGarbevioSERPCategory
import com.garbevio.android.qwantbrowser.ext.toUrlOrNull
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.providers.ClipboardProvider
import com.garbevio.android.qwantbrowser.suggest.providers.DomainProvider
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider
import com.garbevio.android.qwantbrowser.suggest.providers.SessionTabsProvider
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class BrowserRulesTest {
    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()

    @Test
    fun textIsAUrlOrASearch() {
        assertEquals("https://example.com/a?b=c", "example.com/a?b=c".toUrlOrNull())
        assertEquals("http://example.com", " http://example.com ".toUrlOrNull())
        assertEquals("about:blank", "about:blank".toUrlOrNull())
        assertNull("weather today".toUrlOrNull())
        assertNull("weather".toUrlOrNull())
        assertNull("example.com is down".toUrlOrNull())

        val useCases = app.garbevioUseCases.get()
        val search = useCases.getGarbevioUrl("a&b c", "news")
        // The query "a&b c" is encoded as a%26b%20c, so & and space cannot split the query. The
        // category becomes t, and the client parameter is always appended.
        assertEquals("https://www.search.example/?q=a%26b%20c&t=news&client=browser-android-playstore", search)
        // With no query and no category, only the client parameter is left.
        assertEquals("https://www.search.example/?client=browser-android-playstore", useCases.getGarbevioUrl())
    }

    @Test
    fun onlyASearchSiteUrlHasACategory() {
        assertEquals("images", getGarbevioSERPCategory("https://www.search.example/?q=cats&t=images"))
        assertNull(getGarbevioSERPCategory("https://www.search.example/?q=cats"))
        // The t parameter counts as a category only on the search host; the same parameter on
        // another host gives null.
        assertNull(getGarbevioSERPCategory("https://example.com/?q=cats&t=images"))
    }

    @Test
    fun theSearchApiGivesBrandsThenSearches() = runBlocking {
        val provider = GarbevioSuggestProvider(app, app.client.get(), GarbevioClientProvider())
        // For "new", the brand suggestion comes before the search terms, in the order the API
        // returned them.
        assertEquals(
            listOf(
                Suggestion.BrandSuggestion("https://news.example/", "Newsroom", "news.example"),
                Suggestion.SearchSuggestion("news"),
                Suggestion.SearchSuggestion("news today"),
            ),
            provider.getSuggestions("new"),
        )
        // A blank query gives an empty list.
        assertEquals(emptyList<Suggestion>(), provider.getSuggestions(" "))

        val down = object : Client() {
            override fun fetch(request: Request): Response = throw IOException("down")
        }
        // A client that throws IOException makes getSuggestions return an empty list rather than
        // propagate the error.
        assertEquals(emptyList<Suggestion>(), GarbevioSuggestProvider(app, down, GarbevioClientProvider()).getSuggestions("new"))
    }

    @Test
    fun openTabsOfTheSameModeOtherThanTheSelectedOneAreTabSuggestions() = runBlocking {
        val tabs = app.tabsUseCases.get()
        tabs.addTab("https://www.search.example/?q=cats&t=images", selectTab = false)
        tabs.addTab("https://www.search.example/?q=cats+private", selectTab = false, private = true)
        tabs.addTab("https://www.search.example/?q=cats+here", selectTab = true)

        // The first tab added is selected and loads, so only the URL is known here.
        assertEquals(
            listOf("https://www.search.example/?q=cats&t=images"),
            SessionTabsProvider(app.store.get()).getSuggestions("CATS").map { (it as Suggestion.SelectTabSuggestion).url },
        )
    }

    @Test
    fun domainsAndTheClipboardAreUrlsOrTextsToOpen() = runBlocking {
        assertEquals(
            listOf(Suggestion.OpenTabSuggestion("https://wikipedia.org", null)),
            DomainProvider(app).getSuggestions("https://www.wiki"),
        )
        // An empty query gives no domain suggestions.
        assertEquals(emptyList<Suggestion>(), DomainProvider(app).getSuggestions(""))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val provider = ClipboardProvider(app)
        clipboard.setPrimaryClip(ClipData.newPlainText("", "example.com/page"))
        // Clipboard text that is a URL becomes an OpenTabSuggestion with the normalized URL, even
        // for an empty query.
        assertEquals(listOf(Suggestion.OpenTabSuggestion("https://example.com/page", null)), provider.getSuggestions(""))
        clipboard.setPrimaryClip(ClipData.newPlainText("", "some words"))
        // Clipboard text that is not a URL is offered as text to search when the query occurs in
        // it, ignoring case. "WORD" matches "some words", and "other" does not.
        assertEquals(listOf(Suggestion.OpenTabSuggestion(null, "some words")), provider.getSuggestions("WORD"))
        assertEquals(emptyList<Suggestion>(), provider.getSuggestions("other"))
    }
}
