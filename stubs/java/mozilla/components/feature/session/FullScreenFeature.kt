// Stand-in for Mozilla Android Components' FullScreenFeature (feature-session): tells the app when the selected tab enters or leaves fullscreen.
package mozilla.components.feature.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.feature.LifecycleAwareFeature

// The app leaves fullscreen on back itself, through sessionUseCases.
class FullScreenFeature(
    private val store: BrowserStore,
    @Suppress("UNUSED_PARAMETER") sessionUseCases: SessionUseCases,
    private val viewportFitChanged: (Int) -> Unit,
    private val fullScreenChanged: (Boolean) -> Unit,
) : LifecycleAwareFeature {
    private var scope: CoroutineScope? = null
    private var fullScreen = false
    private var layoutInDisplayCutoutMode = 0

    /**
     * Always follows the selected tab in this stub, whereas the library's FullScreenFeature can
     * also be given the id of one tab to follow.
     */
    override fun start() {
        scope = store.flowScoped { flow ->
            flow.map { state -> state.selectedTab?.content.let { (it?.fullScreen ?: false) to (it?.layoutInDisplayCutoutMode ?: 0) } }
                .distinctUntilChanged()
                .collect { (newFullScreen, newMode) ->
                    if (newFullScreen != fullScreen) fullScreenChanged(newFullScreen)
                    if (newMode != layoutInDisplayCutoutMode) viewportFitChanged(newMode)
                    fullScreen = newFullScreen
                    layoutInDisplayCutoutMode = newMode
                }
        }
    }

    override fun stop() {
        scope?.cancel()
    }
}
