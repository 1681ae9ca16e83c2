// Stand-in for Mozilla Android Components' EngineSession (concept-engine): one browsing session of the engine, observed by the browser state.
package mozilla.components.concept.engine

import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.window.WindowRequest
import mozilla.components.support.base.observer.Observable
import mozilla.components.support.base.observer.ObserverRegistry

abstract class EngineSession(
    private val delegate: Observable<Observer> = ObserverRegistry(),
) : Observable<EngineSession.Observer> by delegate {
    interface Observer {
        fun onScrollChange(scrollX: Int, scrollY: Int) = Unit
        fun onLocationChange(url: String, hasUserGesture: Boolean) = Unit
        fun onTitleChange(title: String) = Unit
        fun onProgress(progress: Int) = Unit
        fun onLoadingStateChange(loading: Boolean) = Unit
        fun onNavigationStateChange(canGoBack: Boolean? = null, canGoForward: Boolean? = null) = Unit
        fun onFindResult(activeMatchOrdinal: Int, numberOfMatches: Int, isDoneCounting: Boolean) = Unit
        fun onFullScreenChange(enabled: Boolean) = Unit
        fun onExternalResource(
            url: String,
            fileName: String? = null,
            contentLength: Long? = null,
            contentType: String? = null,
            isPrivate: Boolean = false,
            skipConfirmation: Boolean = false,
        ) = Unit
        fun onWindowRequest(windowRequest: WindowRequest) = Unit
        fun onMediaPlaybackStateChanged(playbackState: MediaSession.PlaybackState) = Unit
    }

    /**
     * Takes only the URL, while upstream's loadUrl also accepts a parent session, load flags and
     * extra headers.
     */
    abstract fun loadUrl(url: String)

    abstract fun stopLoading()

    /**
     * Takes no flags here, unlike upstream's reload.
     */
    abstract fun reload()

    abstract fun goBack()

    abstract fun goForward()

    abstract fun findAll(text: String)

    abstract fun findNext(forward: Boolean)

    abstract fun clearFindMatches()

    abstract fun exitFullScreenMode()

    open fun close() = delegate.unregisterObservers()
}
