// Stand-in for Mozilla Android Components' TabsUseCases (feature-tabs): add, select and remove tabs.
package mozilla.components.feature.tabs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.browser.session.storage.RecoverableBrowserState
import mozilla.components.browser.session.storage.SessionStorage
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.createTab
import mozilla.components.browser.state.store.BrowserStore

class TabsUseCases(store: BrowserStore) {
    class AddNewTabUseCase internal constructor(private val store: BrowserStore) {
        /** Adds a tab and returns its id; a selected tab starts loading at once, another one once selected. */
        operator fun invoke(
            url: String = "about:blank",
            selectTab: Boolean = true,
            parentId: String? = null,
            private: Boolean = false,
        ): String {
            val tab = createTab(url, private = private, parent = parentId?.let { store.state.findTab(it) })
            store.dispatch(TabListAction.AddTabAction(tab, select = selectTab))
            return tab.id
        }
    }

    class SelectTabUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String) {
            store.dispatch(TabListAction.SelectTabAction(tabId))
        }
    }

    class RemoveTabUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String, selectParentIfExists: Boolean = true) {
            store.dispatch(TabListAction.RemoveTabAction(tabId, selectParentIfExists))
        }
    }

    class RemoveAllTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(recoverable: Boolean = true) {
            store.dispatch(TabListAction.RemoveAllTabsAction(recoverable))
        }
    }

    class RemovePrivateTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.dispatch(TabListAction.RemoveAllPrivateTabsAction)
        }
    }

    class RemoveNormalTabsUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke() {
            store.dispatch(TabListAction.RemoveAllNormalTabsAction)
        }
    }

    class RestoreUseCase internal constructor(private val store: BrowserStore) {
        suspend operator fun invoke(storage: SessionStorage) {
            withContext(Dispatchers.IO) { storage.restore() }?.let { invoke(it) }
        }

        operator fun invoke(state: RecoverableBrowserState) {
            store.dispatch(TabListAction.RestoreAction(state.tabs, state.selectedTabId))
        }
    }

    val addTab = AddNewTabUseCase(store)
    val selectTab = SelectTabUseCase(store)
    val removeTab = RemoveTabUseCase(store)
    val removeAllTabs = RemoveAllTabsUseCase(store)
    val removePrivateTabs = RemovePrivateTabsUseCase(store)
    val removeNormalTabs = RemoveNormalTabsUseCase(store)
    val restore = RestoreUseCase(store)
}
