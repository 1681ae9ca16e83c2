// Stand-in for Mozilla Android Components' MediaSessionFeature (feature-media): starts the media service whenever a tab's media starts playing.
package mozilla.components.feature.media

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.lib.state.ext.flowScoped

class MediaSessionFeature(
    val applicationContext: Context,
    val mediaServiceClass: Class<*>,
    val store: BrowserStore,
) {
    private var scope: CoroutineScope? = null

    fun start() {
        scope = store.flowScoped { flow ->
            flow.map { it.playingTab() != null }.distinctUntilChanged().collect { playing ->
                if (playing) {
                    ContextCompat.startForegroundService(applicationContext, Intent(applicationContext, mediaServiceClass))
                }
            }
        }
    }

    fun stop() {
        scope?.cancel()
    }
}

internal fun BrowserState.playingTab() =
    tabs.firstOrNull { it.mediaSessionState?.playbackState == MediaSession.PlaybackState.PLAYING }
