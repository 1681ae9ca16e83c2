// Stand-in for Mozilla Android Components' Settings and DefaultSettings (concept-engine): the engine's settings.
package mozilla.components.concept.engine

import mozilla.components.concept.engine.history.HistoryTrackingDelegate
import mozilla.components.concept.engine.request.RequestInterceptor

abstract class Settings {
    abstract var requestInterceptor: RequestInterceptor?
    abstract var historyTrackingDelegate: HistoryTrackingDelegate?
}

data class DefaultSettings(
    override var requestInterceptor: RequestInterceptor? = null,
    override var historyTrackingDelegate: HistoryTrackingDelegate? = null,
) : Settings()
