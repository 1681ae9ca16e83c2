/*
 * Keeps the toolbar's state for the browser screen. It holds the field's text and focus, the
 * selected tab's load progress, the position and hide-on-scroll preferences, and the visibility.
 * It also holds the suggestions per provider. The selected tab's URL is followed from the store
 * and shown in the field only while the field is not focused. Gaining focus selects the whole URL
 * and asks for suggestions, and losing focus cancels them and shows the URL again. Each text
 * change while focused starts a new round of suggestions and cancels the previous one.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.garbevio.android.qwantbrowser.ext.stateOf
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.stats.Datahub
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flow

/**
 * The toolbar's text and focus, the selected tab's loading progress, the toolbar preferences and
 * visibility, and the suggestions for the typed text while the field has focus.
 */
class BrowserToolbarState @AssistedInject constructor(
    store: BrowserStore,
    appPreferencesRepository: AppPreferencesRepository,
    private val suggestionProviders: List<@JvmSuppressWildcards SuggestionProvider>,
    browserIcons: BrowserIcons,
    val datahub: Datahub,
    @Assisted private val coroutineScope: CoroutineScope,
) {
    /**
     * The store's progress of 0 to 100 becomes a fraction. Example: a progress of 45 while loading
     * gives 0.45, and a tab that is not loading, or no tab at all, gives 1.
     */
    val loadingProgress: StateFlow<Float> = store.stateOf(coroutineScope) { state ->
        state.selectedTab?.content?.let { if (it.loading) it.progress / 100f else 1f } ?: 1f
    }

    /**
     * Collected eagerly, so the value is TOP until the preferences first arrive.
     */
    val toolbarPosition: StateFlow<ToolbarPosition> = appPreferencesRepository.appPreferencesFlow
        .map { it.toolbarPosition }
        .stateIn(coroutineScope, SharingStarted.Eagerly, ToolbarPosition.TOP)

    /**
     * Also eager, and false until the preferences arrive.
     */
    val hideOnScroll: StateFlow<Boolean> = appPreferencesRepository.appPreferencesFlow
        .map { it.hideToolbarOnScroll }
        .stateIn(coroutineScope, SharingStarted.Eagerly, false)

    /**
     * Written only by this class: from the URL while unfocused, and from updateText while editing.
     */
    var text by mutableStateOf(TextFieldValue(""))
        private set

    var hasFocus by mutableStateOf(false)
        private set

    /**
     * Changed only through updateVisibility, which for example the scroll observer calls to show
     * the toolbar again.
     */
    var visible by mutableStateOf(true)
        private set

    /**
     * Suggestions per provider. Emptied when the field loses focus.
     */
    private val _suggestions = MutableStateFlow<Map<SuggestionProvider, List<Suggestion>>>(emptyMap())
    val suggestions: StateFlow<Map<SuggestionProvider, List<Suggestion>>> = _suggestions.asStateFlow()

    /**
     * The last URL of the selected tab, or empty when there is no tab. It is the text restored
     * when focus is lost.
     */
    private var url = ""
    /**
     * The running round of suggestion requests. It is cancelled before a new round starts and when
     * focus is lost.
     */
    private var suggestJob: Job? = null

    init {
        coroutineScope.launch {
            // distinctUntilChanged keeps unrelated store changes from resetting the field's text.
            store.flow().map { it.selectedTab?.content?.url ?: "" }.distinctUntilChanged().collect {
                url = it
                // While the user is editing, a new URL is only remembered, so typing is not
                // overwritten.
                if (!hasFocus) text = TextFieldValue(it)
            }
        }
    }

    /** On focus the URL is selected whole, as if nothing were typed yet; without focus it is shown again. */
    fun updateFocus(focus: Boolean) {
        // A repeat of the current focus does nothing, so repeated focus events do not reselect the
        // URL or restart suggestions.
        if (focus == hasFocus) return
        hasFocus = focus
        if (focus) {
            // The whole URL is selected, so typing replaces it. Suggestions are asked for the
            // empty text, as if nothing had been typed.
            text = TextFieldValue(url, TextRange(0, url.length))
            refreshSuggestions("")
        } else {
            // The round is cancelled before clearing, so a late provider cannot put suggestions
            // back after focus is lost.
            suggestJob?.cancel()
            _suggestions.value = emptyMap()
            text = TextFieldValue(url)
        }
    }

    fun updateText(value: TextFieldValue) {
        // Only a change in the text counts: moving the cursor or selection updates the value
        // without asking for new suggestions.
        val changed = value.text != text.text
        text = value
        if (hasFocus && changed) refreshSuggestions(value.text)
    }

    fun updateVisibility(visible: Boolean) {
        this.visible = visible
    }

    /** Each provider's suggestions replace its previous ones as soon as they come, in the providers' order. */
    private fun refreshSuggestions(text: String) {
        // Cancelling the parent job cancels every provider call of the previous round, so their
        // results cannot land over the new ones.
        suggestJob?.cancel()
        suggestJob = coroutineScope.launch {
            suggestionProviders.forEach { provider ->
                launch {
                    val found = provider.getSuggestions(text)
                    _suggestions.update { old ->
                        suggestionProviders.associateWith { if (it === provider) found else old[it] ?: emptyList() }
                    }
                }
            }
        }
    }
}
