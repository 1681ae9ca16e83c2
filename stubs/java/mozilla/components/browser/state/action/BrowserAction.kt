// Stand-in for Mozilla Android Components' browser-state actions: what can be dispatched to the BrowserStore.
package mozilla.components.browser.state.action

import android.graphics.Bitmap
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.state.content.FindResultState
import mozilla.components.browser.state.state.recover.RecoverableTab
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.engine.window.WindowRequest
import mozilla.components.lib.state.Action

sealed class BrowserAction : Action

sealed class TabListAction : BrowserAction() {
    data class AddTabAction(val tab: TabSessionState, val select: Boolean = false) : TabListAction()

    data class SelectTabAction(val tabId: String) : TabListAction()

    /**
     * Takes only the tab id, while upstream's RemoveTabAction also has selectParentIfExists, true
     * by default.
     */
    data class RemoveTabAction(val tabId: String) : TabListAction()

    data class RemoveAllTabsAction(val recoverable: Boolean = true) : TabListAction()

    object RemoveAllPrivateTabsAction : TabListAction()

    object RemoveAllNormalTabsAction : TabListAction()

    data class RestoreAction(val tabs: List<RecoverableTab>, val selectedTabId: String? = null) : TabListAction()
}

sealed class ContentAction : BrowserAction() {
    data class UpdateUrlAction(val sessionId: String, val url: String) : ContentAction()

    data class UpdateTitleAction(val sessionId: String, val title: String) : ContentAction()

    data class UpdateProgressAction(val sessionId: String, val progress: Int) : ContentAction()

    data class UpdateLoadingStateAction(val sessionId: String, val loading: Boolean) : ContentAction()

    data class UpdateBackNavigationStateAction(val sessionId: String, val canGoBack: Boolean) : ContentAction()

    data class UpdateForwardNavigationStateAction(val sessionId: String, val canGoForward: Boolean) : ContentAction()

    data class UpdateDownloadAction(val sessionId: String, val download: DownloadState) : ContentAction()

    data class ConsumeDownloadAction(val sessionId: String, val downloadId: String) : ContentAction()

    data class UpdateThumbnailAction(val sessionId: String, val thumbnail: Bitmap) : ContentAction()

    data class AddFindResultAction(val sessionId: String, val findResult: FindResultState) : ContentAction()

    data class ClearFindResultsAction(val sessionId: String) : ContentAction()

    data class FullScreenChangedAction(val sessionId: String, val fullScreenEnabled: Boolean) : ContentAction()

    data class UpdatePermissionsRequest(val sessionId: String, val permissionRequest: PermissionRequest) : ContentAction()

    data class ConsumePermissionsRequest(val sessionId: String, val permissionRequest: PermissionRequest) : ContentAction()

    data class UpdatePromptRequestAction(val sessionId: String, val promptRequest: PromptRequest) : ContentAction()

    data class ConsumePromptRequestAction(val sessionId: String, val promptRequest: PromptRequest) : ContentAction()

    data class UpdateWindowRequestAction(val sessionId: String, val windowRequest: WindowRequest) : ContentAction()

    data class ConsumeWindowRequestAction(val sessionId: String) : ContentAction()
}

sealed class EngineAction : BrowserAction() {
    data class LinkEngineSessionAction(val tabId: String, val engineSession: EngineSession) : EngineAction()

    /**
     * No load flags or extra headers can be given here, unlike upstream's LoadUrlAction.
     */
    data class LoadUrlAction(val tabId: String, val url: String) : EngineAction()

    /**
     * No load flags either, while upstream's ReloadAction can carry them, for example to bypass
     * the cache.
     */
    data class ReloadAction(val tabId: String) : EngineAction()

    data class GoBackAction(val tabId: String) : EngineAction()

    data class GoForwardAction(val tabId: String) : EngineAction()

    data class ExitFullScreenModeAction(val tabId: String) : EngineAction()
}

sealed class DownloadAction : BrowserAction() {
    data class AddDownloadAction(val download: DownloadState) : DownloadAction()

    data class UpdateDownloadAction(val download: DownloadState) : DownloadAction()
}

sealed class MediaSessionAction : BrowserAction() {
    data class UpdateMediaPlaybackStateAction(val tabId: String, val playbackState: MediaSession.PlaybackState) : MediaSessionAction()
}
