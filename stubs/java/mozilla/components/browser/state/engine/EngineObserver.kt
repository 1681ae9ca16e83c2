// Stand-in for Mozilla Android Components' EngineObserver (browser-state): turns an engine session's callbacks into ContentActions (and MediaSessionActions) of its tab.
package mozilla.components.browser.state.engine

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.action.MediaSessionAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.state.content.FindResultState
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.window.WindowRequest
import mozilla.components.lib.state.Store

internal class EngineObserver(
    private val tabId: String,
    private val store: Store<BrowserState, BrowserAction>,
) : EngineSession.Observer {
    override fun onLocationChange(url: String, hasUserGesture: Boolean) {
        store.dispatch(ContentAction.UpdateUrlAction(tabId, url))
    }

    override fun onTitleChange(title: String) {
        store.dispatch(ContentAction.UpdateTitleAction(tabId, title))
    }

    override fun onProgress(progress: Int) {
        store.dispatch(ContentAction.UpdateProgressAction(tabId, progress))
    }

    override fun onLoadingStateChange(loading: Boolean) {
        store.dispatch(ContentAction.UpdateLoadingStateAction(tabId, loading))
        if (loading) {
            store.dispatch(ContentAction.ClearFindResultsAction(tabId))
        }
    }

    override fun onNavigationStateChange(canGoBack: Boolean?, canGoForward: Boolean?) {
        canGoBack?.let { store.dispatch(ContentAction.UpdateBackNavigationStateAction(tabId, it)) }
        canGoForward?.let { store.dispatch(ContentAction.UpdateForwardNavigationStateAction(tabId, it)) }
    }

    /**
     * isDoneCounting is dropped here. The library's FindResultState keeps it as a third field.
     */
    override fun onFindResult(activeMatchOrdinal: Int, numberOfMatches: Int, isDoneCounting: Boolean) {
        store.dispatch(
            ContentAction.AddFindResultAction(tabId, FindResultState(activeMatchOrdinal, numberOfMatches)),
        )
    }

    override fun onFullScreenChange(enabled: Boolean) {
        store.dispatch(ContentAction.FullScreenChangedAction(tabId, enabled))
    }

    override fun onExternalResource(
        url: String,
        fileName: String?,
        contentLength: Long?,
        contentType: String?,
        isPrivate: Boolean,
        skipConfirmation: Boolean,
    ) {
        val download = DownloadState(
            url = url,
            fileName = fileName,
            contentType = contentType,
            contentLength = contentLength,
            skipConfirmation = skipConfirmation,
            private = isPrivate,
        )
        store.dispatch(ContentAction.UpdateDownloadAction(tabId, download))
    }

    override fun onWindowRequest(windowRequest: WindowRequest) {
        store.dispatch(ContentAction.UpdateWindowRequestAction(tabId, windowRequest))
    }

    override fun onMediaPlaybackStateChanged(playbackState: MediaSession.PlaybackState) {
        store.dispatch(MediaSessionAction.UpdateMediaPlaybackStateAction(tabId, playbackState))
    }
}
