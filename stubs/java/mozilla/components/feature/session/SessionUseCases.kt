// Stand-in for Mozilla Android Components' SessionUseCases (feature-session): load, reload, navigate and leave fullscreen in a tab.
package mozilla.components.feature.session

import mozilla.components.browser.state.action.EngineAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.createTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineSession.LoadUrlFlags

class SessionUseCases(store: BrowserStore) {
    class DefaultLoadUrlUseCase internal constructor(private val store: BrowserStore) {
        /** Loads in the given tab, else the selected one, else a new tab. */
        operator fun invoke(
            url: String,
            sessionId: String? = null,
            flags: LoadUrlFlags = LoadUrlFlags.none(),
            additionalHeaders: Map<String, String>? = null,
        ) {
            val tabId = sessionId ?: store.state.selectedTabId
            if (tabId == null) {
                // The engine middleware loads the new tab's URL once it is selected.
                store.dispatch(TabListAction.AddTabAction(createTab(url), select = true))
            } else {
                store.dispatch(EngineAction.LoadUrlAction(tabId, url, flags, additionalHeaders))
            }
        }
    }

    class ReloadUrlUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = store.state.selectedTabId, flags: LoadUrlFlags = LoadUrlFlags.none()) {
            if (tabId != null) store.dispatch(EngineAction.ReloadAction(tabId, flags))
        }
    }

    class StopLoadingUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = store.state.selectedTabId) {
            tabId?.let { store.state.findTab(it) }?.engineState?.engineSession?.stopLoading()
        }
    }

    class GoBackUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = store.state.selectedTabId, userInteraction: Boolean = true) {
            if (tabId != null) store.dispatch(EngineAction.GoBackAction(tabId, userInteraction))
        }
    }

    class GoForwardUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = store.state.selectedTabId, userInteraction: Boolean = true) {
            if (tabId != null) store.dispatch(EngineAction.GoForwardAction(tabId, userInteraction))
        }
    }

    class ExitFullScreenUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String? = store.state.selectedTabId) {
            if (tabId != null) store.dispatch(EngineAction.ExitFullScreenModeAction(tabId))
        }
    }

    val loadUrl = DefaultLoadUrlUseCase(store)
    val reload = ReloadUrlUseCase(store)
    val stopLoading = StopLoadingUseCase(store)
    val goBack = GoBackUseCase(store)
    val goForward = GoForwardUseCase(store)
    val exitFullscreen = ExitFullScreenUseCase(store)
}
