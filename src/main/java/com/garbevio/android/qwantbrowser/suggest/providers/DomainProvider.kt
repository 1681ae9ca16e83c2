package com.garbevio.android.qwantbrowser.suggest.providers

import android.content.Context
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Completes the typed text with popular domains (res/raw/domains.txt) that start with it. */
class DomainProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : SuggestionProvider {
    /**
     * The list is read on first use and kept after that. Lines are trimmed but not lowercased, and
     * blank lines are dropped.
     */
    private val domains: List<String> by lazy {
        context.resources.openRawResource(R.raw.domains).bufferedReader().use { reader ->
            reader.readLines().map { it.trim() }.filter { it.isNotEmpty() }
        }
    }

    override suspend fun getSuggestions(text: String): List<Suggestion> {
        val prefix = text.trim().lowercase().removePrefix("https://").removePrefix("http://").removePrefix("www.")
        if (prefix.isEmpty()) return emptyList()
        // Matches keep the order of the file, and each one is offered as an https URL.
        return domains.filter { it.startsWith(prefix) }
            .take(MAX_SUGGESTIONS)
            .map { Suggestion.OpenTabSuggestion(url = "https://$it", title = null) }
    }

    companion object {
        private const val MAX_SUGGESTIONS = 3
    }
}
