// Stand-in for Mozilla Android Components' RequestInterceptor (concept-engine): may change or stop a page load before it happens.
package mozilla.components.concept.engine.request

import android.content.Intent
import mozilla.components.concept.engine.EngineSession

interface RequestInterceptor {
    sealed class InterceptionResponse {
        data class Content(val data: String, val mimeType: String = "text/html") : InterceptionResponse()

        data class Url(val url: String) : InterceptionResponse()

        data class AppIntent(val appIntent: Intent, val url: String) : InterceptionResponse()

        object Deny : InterceptionResponse()
    }

    fun onLoadRequest(
        engineSession: EngineSession,
        uri: String,
        lastUri: String?,
        hasUserGesture: Boolean,
        isSameDomain: Boolean,
        isRedirect: Boolean,
        isDirectNavigation: Boolean,
        isSubframeRequest: Boolean,
    ): InterceptionResponse? = null
}
