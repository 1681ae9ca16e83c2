// Stand-in for Mozilla Android Components' RequestInterceptor (concept-engine): may hand a page load to an app before it happens.
package mozilla.components.concept.engine.request

import android.content.Intent
import mozilla.components.concept.engine.EngineSession

interface RequestInterceptor {
    sealed class InterceptionResponse {
        data class AppIntent(val appIntent: Intent, val url: String) : InterceptionResponse()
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
