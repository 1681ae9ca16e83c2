/*
 * Builds URLs on the configured search site and opens typed text there, either as a URL or as a
 * search. Text that converts to a URL is opened as is; anything else becomes a results-page URL.
 * The URL is then opened in a new selected tab or loaded into the current session.
 */
package com.garbevio.android.qwantbrowser.usecases

import android.content.Context
import android.net.Uri
import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.ext.toUrlOrNull
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GarbevioUseCases @Inject constructor(
    @ApplicationContext context: Context,
    private val clientProvider: GarbevioClientProvider,
) {
    // Lazy: the engine's request interceptor needs this class, and these need the engine.
    @Inject lateinit var sessionUseCases: Lazy<SessionUseCases>
    @Inject lateinit var tabsUseCases: Lazy<TabsUseCases>

    /** The search site's home page, or its results page for [searchTerms] in [category]. */
    fun getGarbevioUrl(searchTerms: String? = null, category: String? = null): String {
        // The path is reset to the root, so any path in the base URL is dropped. Parameters are
        // then appended in q, t, client order.
        val builder = Uri.parse(BuildConfig.GARBEVIO_BASE_URL).buildUpon().path("/")
        searchTerms?.let { builder.appendQueryParameter("q", it) }
        category?.let { builder.appendQueryParameter("t", it) }
        // The client parameter is added to every URL, including the home page with neither q nor
        // t.
        return builder.appendQueryParameter("client", clientProvider.client).build().toString()
    }

    fun openUrlOrSearch(text: String, category: String? = null, newTab: Boolean = true, private: Boolean = false) {
        // Only when toUrlOrNull returns null is the text trimmed and searched, with category
        // passed through as t.
        val url = text.toUrlOrNull() ?: getGarbevioUrl(text.trim(), category)
        // With newTab true, the new tab is selected and private follows the argument. With newTab
        // false, loadUrl targets the current session and the private flag is not used.
        if (newTab) {
            tabsUseCases.get().addTab(url, selectTab = true, private = private)
        } else {
            sessionUseCases.get().loadUrl(url)
        }
    }
}
