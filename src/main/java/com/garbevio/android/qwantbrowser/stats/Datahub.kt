package com.garbevio.android.qwantbrowser.stats

import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

/** Reports uses of the search API's suggestions to its host. */
@Singleton
class Datahub @Inject constructor(
    private val client: Client,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val garbevioClientProvider: GarbevioClientProvider,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun brandSuggestClicked(suggestion: Suggestion.BrandSuggestion) {
        scope.launch {
            if (appPreferencesRepository.appPreferencesFlow.first().piwikOptout) return@launch
            val url = "${BuildConfig.GARBEVIO_API_BASE_URL}/datahub/brand_click?name=${encode(suggestion.name)}" +
                "&domain=${encode(suggestion.domain)}&client=${encode(garbevioClientProvider.client)}"
            // An unreachable host must not take the app down.
            runCatching { client.fetch(Request(url)).close() }
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
