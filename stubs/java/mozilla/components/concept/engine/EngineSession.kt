// Stand-in for Mozilla Android Components' EngineSession (concept-engine): one browsing session of the engine, observed by the browser state.
package mozilla.components.concept.engine

import mozilla.components.concept.engine.mediasession.MediaSession
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.prompt.PromptRequest
import mozilla.components.concept.engine.window.WindowRequest
import mozilla.components.concept.fetch.Response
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
        fun onMetaViewportFitChanged(layoutInDisplayCutoutMode: Int) = Unit
        fun onExternalResource(
            url: String,
            fileName: String? = null,
            contentLength: Long? = null,
            contentType: String? = null,
            cookie: String? = null,
            userAgent: String? = null,
            isPrivate: Boolean = false,
            skipConfirmation: Boolean = false,
            openInApp: Boolean = false,
            response: Response? = null,
        ) = Unit
        fun onContentPermissionRequest(permissionRequest: PermissionRequest) = Unit
        fun onCancelContentPermissionRequest(permissionRequest: PermissionRequest) = Unit
        fun onPromptRequest(promptRequest: PromptRequest) = Unit
        fun onPromptDismissed(promptRequest: PromptRequest) = Unit
        fun onWindowRequest(windowRequest: WindowRequest) = Unit
        fun onMediaPlaybackStateChanged(playbackState: MediaSession.PlaybackState) = Unit
    }

    class LoadUrlFlags internal constructor(val value: Int) {
        override fun equals(other: Any?) = other is LoadUrlFlags && other.value == value

        override fun hashCode() = value

        companion object {
            const val NONE: Int = 0

            fun none() = LoadUrlFlags(NONE)
        }
    }

    abstract fun loadUrl(
        url: String,
        flags: LoadUrlFlags = LoadUrlFlags.none(),
        additionalHeaders: Map<String, String>? = null,
    )

    abstract fun stopLoading()

    abstract fun reload(flags: LoadUrlFlags = LoadUrlFlags.none())

    abstract fun goBack(userInteraction: Boolean = true)

    abstract fun goForward(userInteraction: Boolean = true)

    abstract fun findAll(text: String)

    abstract fun findNext(forward: Boolean)

    abstract fun clearFindMatches()

    abstract fun exitFullScreenMode()

    open fun close() = delegate.unregisterObservers()
}
