// Stand-in for Mozilla Android Components' BrowserThumbnails (browser-thumbnails): captures the engine view once the selected tab has loaded and puts the thumbnail in the store.
package mozilla.components.browser.thumbnails

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineView
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.feature.LifecycleAwareFeature

class BrowserThumbnails(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val engineView: EngineView,
    private val store: BrowserStore,
) : LifecycleAwareFeature {
    private var scope: CoroutineScope? = null

    override fun start() {
        scope = store.flowScoped { flow ->
            flow.map { state -> state.selectedTab?.takeIf { !it.content.loading }?.let { it.id to it.content.url } }
                .distinctUntilChanged()
                .filterNotNull()
                .collect { requestScreenshot() }
        }
    }

    override fun stop() {
        scope?.cancel()
    }

    /**
     * The context is ignored, so this captures even when the device is low on memory, where
     * upstream skips the capture.
     */
    private fun requestScreenshot() {
        engineView.captureThumbnail { bitmap ->
            val tabId = store.state.selectedTabId
            if (bitmap != null && tabId != null) {
                store.dispatch(ContentAction.UpdateThumbnailAction(tabId, bitmap))
            }
        }
    }
}
