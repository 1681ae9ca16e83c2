/*
 * Reports a tap on a brand suggestion as one GET request carrying its name, domain and client tag,
 * each URL-encoded. The request is sent through the shared fetch client, and only while statistics
 * are not opted out.
 */
package com.garbevio.android.qwantbrowser.stats

import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import mozilla.components.concept.fetch.Client
import javax.inject.Inject
import javax.inject.Singleton

/** Reports uses of the search API's suggestions to its host. */
@Singleton
class Datahub @Inject constructor(
    private val client: Client,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val garbevioClientProvider: GarbevioClientProvider,
) {
    /**
     * Returns at once: the request runs in the background through sendUnlessOptedOut, and any
     * failure is dropped.
     */
    fun brandSuggestClicked(suggestion: Suggestion.BrandSuggestion) = client.sendUnlessOptedOut(
        appPreferencesRepository,
        "${BuildConfig.GARBEVIO_API_BASE_URL}/datahub/brand_click?name=${encode(suggestion.name)}" +
            "&domain=${encode(suggestion.domain)}&client=${encode(garbevioClientProvider.client)}",
    )
}
