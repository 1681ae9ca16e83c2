/*
 * Sends analytics events and holds the sending helpers it shares with Datahub. Each event becomes
 * a GET URL whose query values are URL-encoded. sendUnlessOptedOut launches that request on an
 * app-wide IO scope after checking the stored opt-out flag. Nothing waits for the result or
 * reports it.
 */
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
    /**
     * The site id, category, action and name are each encoded, so characters such as & or = inside
     * them cannot break the query.
     */
    fun event(category: String, action: String, name: String) = client.sendUnlessOptedOut(
        appPreferencesRepository,
        "${BuildConfig.PIWIK_URL}/matomo.php?idsite=${encode(BuildConfig.PIWIK_SITE_ID)}&rec=1" +
            "&e_c=${encode(category)}&e_a=${encode(action)}&e_n=${encode(name)}",
    )
}

/**
 * Never cancelled, so a launched request outlives whatever triggered it.
 */
private val scope = CoroutineScope(Dispatchers.IO)

/** Sends a GET to [url] in the background, unless the user opted out of statistics. */
internal fun Client.sendUnlessOptedOut(appPreferencesRepository: AppPreferencesRepository, url: String) {
    scope.launch {
        // Reads the current preferences once per send, so an opt-out takes effect from the next
        // call on.
        if (appPreferencesRepository.appPreferencesFlow.first().piwikOptout) return@launch
        // An unreachable host must not take the app down.
        runCatching { fetch(Request(url)).close() }
    }
}

/**
 * Form encoding, for example "a b&c" becomes "a+b%26c".
 */
internal fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
