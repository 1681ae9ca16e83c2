/*
 * Clears history, tabs and engine data as chosen by the clear-data preferences. The preferences
 * are collected from a flow on the main scope into prefs, so invoke has an effect only after the
 * first emission. History deletion and the tab dispatch run as jobs, and the callback waits for
 * both before it receives the engine's success flag.
 */
package com.garbevio.android.qwantbrowser.usecases

import com.garbevio.android.qwantbrowser.preferences.app.AppPreferencesRepository
import com.garbevio.android.qwantbrowser.preferences.app.ClearDataPreferences

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.storage.HistoryStorage

class ClearDataUseCase @Inject constructor(
    private val appPrefs: AppPreferencesRepository,
    private val engine: Engine,
    private val store: BrowserStore,
    private val historyStorage: HistoryStorage,
) {

    /**
     * Holds the latest preferences from the flow and stays null until the first emission.
     */
    internal var prefs: ClearDataPreferences? = null
    private val coroutineScope = MainScope()

    init {
        coroutineScope.launch {
            appPrefs.clearDataPreferencesFlow.collect {
                prefs = it
            }
        }
    }

    operator fun invoke(
        then: (Boolean) -> Unit = { },
    ) {
        // While prefs is null, nothing is cleared and then is never called.
        prefs?.let { prefs ->

            // Start clearing history (if necessary)
            val historyJob = if(prefs.history) coroutineScope.launch {
                historyStorage.deleteEverything()
            } else null


            // Start clearing tabs
            val tabsJob = if(prefs.tabs) {
                // When the tabs preference is off, private tabs are still removed on every call.
                store.dispatch(TabListAction.RemoveAllTabsAction(true))
            } else {
                store.dispatch(TabListAction.RemoveAllPrivateTabsAction)
            }

            // Both engine callbacks route here, so then runs once with the engine's outcome, after
            // the history and tab jobs complete.
            val onSuccess = { browsingDataSuccess: Boolean ->

                // Wait for history/tabs to be cleaned
                coroutineScope.launch {
                    historyJob?.join()
                    tabsJob.join()
                    then(browsingDataSuccess)
                }
            }

            // Start clearing web-view data
            if(prefs.browsingData.types != 0) {
                engine.clearData(
                    prefs.browsingData,
                    onSuccess = { onSuccess(true) },
                    onError = { onSuccess(false)},
                )
            } else {
                // When no data types are selected, the engine is skipped and success is reported.
                onSuccess(true)
            }
        }
    }

}
