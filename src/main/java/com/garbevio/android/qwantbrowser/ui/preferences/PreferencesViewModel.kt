/*
 * Exposes app preferences to the settings screen and applies changes, sending a statistics event
 * for each change and for opening the search site.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferences
import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.stats.Piwik
import com.garbevio.android.qwantbrowser.usecases.GarbevioUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    private val appPreferencesRepository: AppPreferencesRepository,
    private val piwik: Piwik,
    private val tabsUseCases: TabsUseCases,
    private val garbevioUseCases: GarbevioUseCases,
) : ViewModel() {
    /**
     * Shared eagerly from creation, with null as the initial value, which the screen treats as not
     * yet loaded.
     */
    val appPreferences: StateFlow<AppPreferences?> = appPreferencesRepository.appPreferencesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The event is sent at once, before the change; the change itself runs as a suspend call on
     * the repository in viewModelScope, so it is cancelled with the view model.
     */
    fun update(name: String, change: suspend AppPreferencesRepository.() -> Unit) {
        piwik.event("Settings", "Change", name)
        viewModelScope.launch { appPreferencesRepository.change() }
    }

    fun openGarbevioHome() {
        piwik.event("Settings", "Tap", "Search site")
        tabsUseCases.addTab(garbevioUseCases.getGarbevioUrl(), selectTab = true)
    }
}
