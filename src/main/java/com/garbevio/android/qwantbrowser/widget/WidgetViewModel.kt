/*
 * Holds the widget's search text and the suggestions computed for it. Each text change cancels any
 * pending lookup and starts a new one that queries the three providers in order and publishes
 * their results as one map. Committing text or a suggestion opens it through GarbevioUseCases.
 */
package com.garbevio.android.qwantbrowser.widget

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.stats.Datahub
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import com.garbevio.android.qwantbrowser.suggest.providers.ClipboardProvider
import com.garbevio.android.qwantbrowser.suggest.providers.DomainProvider
import com.garbevio.android.qwantbrowser.suggest.providers.GarbevioSuggestProvider
import com.garbevio.android.qwantbrowser.suggest.toText
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.concept.engine.Engine
import javax.inject.Inject

@HiltViewModel
class WidgetViewModel @Inject constructor(
    engine: Engine,
    private val datahub: Datahub,
    private val garbevioUseCases: GarbevioUseCases,
    clipboardProvider: ClipboardProvider,
    garbevioSuggestProvider: GarbevioSuggestProvider,
    domainProvider: DomainProvider,
    val browserIcons: BrowserIcons,
) : ViewModel() {
    /**
     * This order becomes the map's iteration order, since associateWith keeps insertion order.
     */
    private val providers = listOf(clipboardProvider, garbevioSuggestProvider, domainProvider)
    private var suggestJob: Job? = null

    var text by mutableStateOf("")
        private set

    private val _suggestions = MutableStateFlow<Map<SuggestionProvider, List<Suggestion>>>(emptyMap())
    val suggestions: StateFlow<Map<SuggestionProvider, List<Suggestion>>> = _suggestions.asStateFlow()

    init {
        // A lookup with empty text runs at creation, so providers can offer suggestions before any
        // typing.
        updateText("")
    }

    fun updateText(text: String) {
        this.text = text
        // Cancelling the previous job keeps a slower, older lookup from overwriting results for
        // newer text.
        suggestJob?.cancel()
        suggestJob = viewModelScope.launch {
            // The providers are called one after another inside the job, and the map is published
            // only after all three return.
            _suggestions.value = providers.associateWith { it.getSuggestions(text) }
        }
    }

    /** Opens the browser on [text] as a URL or a search; returns false when there is nothing to open. */
    fun commit(text: String): Boolean {
        // Blank text, for example only spaces, returns false so callers stay on the screen.
        if (text.isBlank()) return false
        // With its defaults, openUrlOrSearch opens the text in a new, selected, non-private tab.
        garbevioUseCases.openUrlOrSearch(text)
        return true
    }

    fun commit(suggestion: Suggestion): Boolean {
        // Brand suggestions are reported to Datahub before the commit, even if the suggestion's
        // text turns out blank and nothing opens.
        if (suggestion is Suggestion.BrandSuggestion) datahub.brandSuggestClicked(suggestion)
        return commit(suggestion.toText())
    }
}
