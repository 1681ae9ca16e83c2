// Stand-in for the analytics host at BuildConfig.PIWIK_URL (https://k.search.example): takes any request and keeps it.
package example.search

import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsServer {
    const val HOST = "k.search.example"

    data class Hit(val method: String, val url: String)

    /** Every request received, oldest first. */
    val received: MutableList<Hit> = CopyOnWriteArrayList()

    fun answer(request: Request): Response {
        received.add(Hit(request.method.name, request.url))
        return respond(request, 204, null, "")
    }
}
