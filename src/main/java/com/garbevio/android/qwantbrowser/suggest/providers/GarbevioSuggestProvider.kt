/*
 * Fetches suggestions for the typed text from the search API and turns the JSON reply into brand
 * suggestions followed by search-term suggestions. getSuggestions builds the request URL, runs the
 * fetch on the IO dispatcher and hands the body to parse. Because parse runs inside the same try
 * block, its JSON errors end in an empty list just like network errors.
 */
package com.garbevio.android.qwantbrowser.suggest.providers

import android.content.Context
import com.garbevio.android.qwantbrowser.BuildConfig
import com.garbevio.android.qwantbrowser.stats.encode
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

/** Asks the search API for suggestions: brands first, then search terms. */
class GarbevioSuggestProvider @Inject constructor(
    @ApplicationContext context: Context,
    private val client: Client,
    private val garbevioClientProvider: GarbevioClientProvider,
) : SuggestionProvider {
    override suspend fun getSuggestions(text: String): List<Suggestion> {
        val query = text.trim()
        if (query.isEmpty()) return emptyList()
        // The query and the client value are both passed through encode before they go into the
        // query string.
        val url = "${BuildConfig.GARBEVIO_API_BASE_URL}/suggest?q=${encode(query)}" +
            "&client=${encode(garbevioClientProvider.client)}"
        return withContext(Dispatchers.IO) {
            // Without an answer from the API there are just no suggestions from it.
            try {
                // use closes the response once its body has been read and parsed.
                client.fetch(Request(url)).use { response -> parse(response.body.string()) }
            } catch (e: IOException) {
                emptyList()
            } catch (e: JSONException) {
                emptyList()
            }
        }
    }

    private fun parse(body: String): List<Suggestion> {
        val json = JSONObject(body)
        // Any status other than "success", including a missing one, gives no suggestions. If
        // "data" is missing after that, getJSONObject throws JSONException, which the caller turns
        // into an empty list.
        if (json.optString("status") != "success") return emptyList()
        val data = json.getJSONObject("data")
        // Every entry of "special" must hold url, name and domain strings. One missing key fails
        // the whole reply, not just that entry.
        val brands = data.optJSONArray("special").objects().map {
            Suggestion.BrandSuggestion(url = it.getString("url"), name = it.getString("name"), domain = it.getString("domain"))
        }
        // An absent "items" array adds nothing. Each element needs a "value" string.
        val searches = data.optJSONArray("items").objects().map { Suggestion.SearchSuggestion(it.getString("value")) }
        return brands + searches
    }

    /**
     * Treats a null array as empty. Every element must be an object, or getJSONObject throws.
     */
    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else List(length()) { getJSONObject(it) }
}
