// Stand-in for Mozilla Android Components' FullScreenFeature (feature-session): tells the app when a tab enters or leaves fullscreen.
package mozilla.components.feature.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.base.feature.UserInteractionHandler

class FullScreenFeature(
    private val store: BrowserStore,
    private val sessionUseCases: SessionUseCases,
    private val viewportFitChanged: (Int) -> Unit = {},
    private val fullScreenChanged: (Boolean) -> Unit,
) : LifecycleAwareFeature, UserInteractionHandler {
    private data class Observation(val tabId: String?, val inFullScreen: Boolean, val layoutInDisplayCutoutMode: Int)

    private var scope: CoroutineScope? = null
    private var observation = Observation(null, false, 0)

    override fun start() {
        scope = store.flowScoped { flow ->
            flow.map { state ->
                val tab = state.selectedTab
                Observation(tab?.id, tab?.content?.fullScreen ?: false, tab?.content?.layoutInDisplayCutoutMode ?: 0)
            }.distinctUntilChanged().collect { onChange(it) }
        }
    }

    private fun onChange(new: Observation) {
        if (new.inFullScreen != observation.inFullScreen) fullScreenChanged(new.inFullScreen)
        if (new.layoutInDisplayCutoutMode != observation.layoutInDisplayCutoutMode) {
            viewportFitChanged(new.layoutInDisplayCutoutMode)
        }
        observation = new
    }

    override fun stop() {
        scope?.cancel()
    }

    override fun onBackPressed(): Boolean {
        val tabId = observation.tabId
        if (observation.inFullScreen && tabId != null) {
            sessionUseCases.exitFullscreen(tabId)
            return true
        }
        return false
    }
}
