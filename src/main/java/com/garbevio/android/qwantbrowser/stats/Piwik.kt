package com.garbevio.android.qwantbrowser.stats

import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Piwik @Inject constructor(
    private val client: Client,
    private val appPreferencesRepository: AppPreferencesRepository,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    fun event(category: String, action: String, name: String) {
        scope.launch {
            if (appPreferencesRepository.appPreferencesFlow.first().piwikOptout) return@launch
            val url = "${BuildConfig.PIWIK_URL}/matomo.php?idsite=${encode(BuildConfig.PIWIK_SITE_ID)}&rec=1" +
                "&e_c=${encode(category)}&e_a=${encode(action)}&e_n=${encode(name)}"
            // An unreachable analytics host must not take the app down.
            runCatching { client.fetch(Request(url)).close() }
        }
    }

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
