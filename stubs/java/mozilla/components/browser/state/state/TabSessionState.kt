// Stand-in for Mozilla Android Components' browser-state: a tab's state, its content and engine state, and createTab.
package mozilla.components.browser.state.state

import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.state.content.FindResultState
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.engine.window.WindowRequest
import java.util.UUID

interface SessionState {
    val id: String
    val content: ContentState
    val engineState: EngineState
}

data class TabSessionState(
    override val id: String = UUID.randomUUID().toString(),
    override val content: ContentState,
    override val engineState: EngineState = EngineState(),
    val parentId: String? = null,
    val mediaSessionState: MediaSessionState? = null,
) : SessionState

/**
 * Holds only the playback state, while upstream's MediaSessionState also carries the controller
 * and metadata.
 */
data class MediaSessionState(val playbackState: MediaSession.PlaybackState)

data class ContentState(
    val url: String,
    val private: Boolean = false,
    val title: String = "",
    val progress: Int = 0,
    val loading: Boolean = false,
    val canGoBack: Boolean = false,
    val canGoForward: Boolean = false,
    val download: DownloadState? = null,
    val findResults: List<FindResultState> = emptyList(),
    val fullScreen: Boolean = false,
    val layoutInDisplayCutoutMode: Int = 0,
    val permissionRequestsList: List<PermissionRequest> = emptyList(),
    val promptRequests: List<PromptRequest> = emptyList(),
    val windowRequest: WindowRequest? = null,
)

data class EngineState(
    val engineSession: EngineSession? = null,
)

/**
 * There is no id argument, unlike upstream's createTab, so each tab gets a random UUID from the
 * TabSessionState default.
 */
fun createTab(
    url: String,
    private: Boolean = false,
    parent: TabSessionState? = null,
): TabSessionState = TabSessionState(
    content = ContentState(url = url, private = private),
    parentId = parent?.id,
)
