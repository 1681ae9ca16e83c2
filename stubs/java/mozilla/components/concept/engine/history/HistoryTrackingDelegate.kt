// Stand-in for Mozilla Android Components' HistoryTrackingDelegate (concept-engine): where the engine records the pages it visits.
package mozilla.components.concept.engine.history

import mozilla.components.concept.storage.PageVisit

interface HistoryTrackingDelegate {
    suspend fun onVisited(uri: String, visit: PageVisit)

    suspend fun onTitleChanged(uri: String, title: String)
}
