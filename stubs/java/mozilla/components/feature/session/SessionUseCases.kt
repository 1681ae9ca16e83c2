// Stand-in for Mozilla Android Components' SessionUseCases (feature-session): load, reload, stop, navigate and leave fullscreen in a tab.
package mozilla.components.feature.session

import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.createTab
import mozilla.components.browser.state.store.BrowserStore

class SessionUseCases(store: BrowserStore) {
    class DefaultLoadUrlUseCase internal constructor(private val store: BrowserStore) {
        /** Loads in the selected tab, else in a new selected tab. */
        operator fun invoke(url: String) {
            val tabId = store.state.selectedTabId
            if (tabId == null) {
                // The engine middleware loads the new tab's URL once it is selected.
                store.dispatch(TabListAction.AddTabAction(createTab(url), select = true))
            } else {
                store.dispatch(EngineAction.LoadUrlAction(tabId, url))
            }
        }
    }

    class StopLoadingUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.state.selectedTab?.engineState?.engineSession?.stopLoading()
        }
    }

    /** Dispatches the engine action for the selected tab, if any. */
    class EngineActionUseCase internal constructor(
        private val store: BrowserStore,
        private val action: (String) -> EngineAction,
    ) {
        operator fun invoke() {
            store.state.selectedTabId?.let { store.dispatch(action(it)) }
        }
    }

    val loadUrl = DefaultLoadUrlUseCase(store)
    val reload = EngineActionUseCase(store) { EngineAction.ReloadAction(it) }
    val stopLoading = StopLoadingUseCase(store)
    val goBack = EngineActionUseCase(store) { EngineAction.GoBackAction(it) }
    val goForward = EngineActionUseCase(store) { EngineAction.GoForwardAction(it) }
    val exitFullscreen = EngineActionUseCase(store) { EngineAction.ExitFullScreenModeAction(it) }
}
