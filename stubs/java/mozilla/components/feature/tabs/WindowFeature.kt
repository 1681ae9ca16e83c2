// Stand-in for Mozilla Android Components' WindowFeature (feature-tabs): a page's request to open or close a window becomes a new tab or a closed one.
package mozilla.components.feature.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.window.WindowRequest
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.feature.LifecycleAwareFeature

class WindowFeature(
    private val store: BrowserStore,
    private val tabsUseCases: TabsUseCases,
) : LifecycleAwareFeature {
    private var scope: CoroutineScope? = null

    override fun start() {
        scope = store.flowScoped { flow ->
            flow.mapNotNull { it.selectedTab }
                .distinctUntilChangedBy { it.content.windowRequest }
                .collect { tab ->
                    val request = tab.content.windowRequest ?: return@collect
                    store.dispatch(ContentAction.ConsumeWindowRequestAction(tab.id))
                    when (request.type) {
                        // The new tab here only loads the request's URL, whereas the library's
                        // WindowFeature gives it the engine session that the page's window request
                        // prepared.
                        WindowRequest.Type.OPEN -> tabsUseCases.addTab(
                            url = request.url,
                            selectTab = true,
                            parentId = tab.id,
                            private = tab.content.private,
                        )
                        WindowRequest.Type.CLOSE -> tabsUseCases.removeTab(tab.id)
                    }
                }
        }
    }

    override fun stop() {
        scope?.cancel()
    }
}
