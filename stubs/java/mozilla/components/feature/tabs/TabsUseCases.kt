// Stand-in for Mozilla Android Components' TabsUseCases (feature-tabs): add, select, remove and restore tabs.
package mozilla.components.feature.tabs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.browser.session.storage.SessionStorage
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.state.createTab
import mozilla.components.browser.state.store.BrowserStore

class TabsUseCases(store: BrowserStore) {
    /**
     * Only the URL, selection, parent and private mode can be set here, whereas the library's
     * add-tab use case takes further options.
     */
    class AddNewTabUseCase internal constructor(private val store: BrowserStore) {
        /** Adds a tab and returns its id; a selected tab loads at once, another one once selected. */
        operator fun invoke(
            url: String,
            selectTab: Boolean = true,
            parentId: String? = null,
            private: Boolean = false,
        ): String {
            val tab = createTab(url, private = private, parent = parentId?.let { store.state.findTab(it) })
            store.dispatch(TabListAction.AddTabAction(tab, select = selectTab))
            return tab.id
        }
    }

    /** Dispatches the tab-list action of the given tab. */
    class TabActionUseCase internal constructor(
        private val store: BrowserStore,
        private val action: (String) -> TabListAction,
    ) {
        operator fun invoke(tabId: String) {
            store.dispatch(action(tabId))
        }
    }

    class RemoveTabsUseCase internal constructor(
        private val store: BrowserStore,
        private val action: TabListAction,
    ) {
        operator fun invoke() {
            store.dispatch(action)
        }
    }

    class RestoreUseCase internal constructor(private val store: BrowserStore) {
        suspend operator fun invoke(storage: SessionStorage) {
            withContext(Dispatchers.IO) { storage.restore() }?.let {
                store.dispatch(TabListAction.RestoreAction(it.tabs, it.selectedTabId))
            }
        }
    }

    val addTab = AddNewTabUseCase(store)
    val selectTab = TabActionUseCase(store) { TabListAction.SelectTabAction(it) }
    /**
     * Removing a tab takes no choice of selecting its parent next in this stub, which the
     * library's remove use case offers.
     */
    val removeTab = TabActionUseCase(store) { TabListAction.RemoveTabAction(it) }
    val removePrivateTabs = RemoveTabsUseCase(store, TabListAction.RemoveAllPrivateTabsAction)
    val removeNormalTabs = RemoveTabsUseCase(store, TabListAction.RemoveAllNormalTabsAction)
    val restore = RestoreUseCase(store)
}
