/*
 * Holds app-wide UI state derived from the browser store and the app preferences, and runs data
 * clearing and snackbar prompts. Preference values and the privacy flag become StateFlows started
 * eagerly in viewModelScope, so they keep collecting whether or not a screen subscribes.
 * hasHistory is collected only while it has subscribers. isPrivate combines a mode that screens
 * set with the selected tab's mode. zap keeps zapState true until the clearing use case reports
 * back.
 */
package com.garbevio.android.qwantbrowser.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.cookies.GarbevioCookieState
import com.garbevio.android.qwantbrowser.preferences.app.Appearance
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.stats.Piwik
import com.garbevio.android.qwantbrowser.storage.history.HistoryRepository
import com.garbevio.android.qwantbrowser.usecases.ClearDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flow
import javax.inject.Inject

@HiltViewModel
class GarbevioApplicationViewModel @Inject constructor(
    store: BrowserStore,
    historyRepository: HistoryRepository,
    appPreferencesRepository: AppPreferencesRepository,
    private val clearDataUseCase: ClearDataUseCase,
    val piwik: Piwik,
    cookieState: GarbevioCookieState,
) : ViewModel() {
    /**
     * A snackbar button: the label it shows and what a tap on it does.
     */
    class SnackbarAction(val label: String, val onClick: () -> Unit)

    /**
     * Starts by following the selected tab until a screen calls setPrivacyMode.
     */
    private val privacyMode = MutableStateFlow(PrivacyMode.SELECTED_TAB_PRIVACY)

    fun setPrivacyMode(mode: PrivacyMode) {
        privacyMode.value = mode
    }

    /**
     * Recomputed on every store change and every mode change. NORMAL and PRIVATE fix the answer
     * whatever the tabs are.
     */
    val isPrivate: StateFlow<Boolean> = combine(store.flow(), privacyMode) { state, mode ->
        when (mode) {
            PrivacyMode.NORMAL -> false
            PrivacyMode.PRIVATE -> true
            // With no selected tab, the UI counts as normal. The initial value reads the store the
            // same way, so it agrees with the first computed value.
            PrivacyMode.SELECTED_TAB_PRIVACY -> state.selectedTab?.content?.private ?: false
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, store.state.selectedTab?.content?.private ?: false)

    /**
     * Null until the preferences flow first emits, so null means the preferences have not loaded
     * yet.
     */
    val appearance: StateFlow<Appearance?> = appPreferencesRepository.appPreferencesFlow
        .map { it.appearance }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val toolbarPosition: StateFlow<ToolbarPosition> = appPreferencesRepository.appPreferencesFlow
        .map { it.toolbarPosition }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ToolbarPosition.TOP)

    val zapOnQuit: StateFlow<Boolean> = appPreferencesRepository.appPreferencesFlow
        .map { it.clearDataOnQuit }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Null until the repository answers. Unlike the flows above, this one stops collecting after
     * its last subscriber leaves.
     */
    val hasHistory: StateFlow<Boolean?> = historyRepository.hasHistory
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val snackbarHostState = SnackbarHostState()

    private val _zapState = MutableStateFlow(false)
    val zapState: StateFlow<Boolean> = _zapState.asStateFlow()

    /**
     * Logs a Zap event with action "Quit" or "Tap" and source as its name. It then raises zapState
     * until the use case calls back with its success, which is passed on to callback.
     */
    fun zap(source: String = "Exit", fromQuit: Boolean = false, callback: (Boolean) -> Unit) {
        piwik.event("Zap", if (fromQuit) "Quit" else "Tap", source)
        _zapState.value = true
        // zapState is reset before callback runs, so the callback already sees clearing as
        // finished.
        clearDataUseCase { success ->
            _zapState.value = false
            callback(success)
        }
    }

    /**
     * Runs in viewModelScope because showSnackbar suspends until the snackbar goes away. The
     * action runs only when its button is tapped, not when the snackbar is dismissed or times out.
     */
    fun showSnackbar(message: String, action: SnackbarAction? = null) {
        viewModelScope.launch {
            val result = snackbarHostState.showSnackbar(message, action?.label)
            if (result == SnackbarResult.ActionPerformed) action?.onClick?.invoke()
        }
    }
}
