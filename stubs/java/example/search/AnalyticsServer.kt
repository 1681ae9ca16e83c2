// Stand-in for the analytics host at BuildConfig.PIWIK_URL (https://k.search.example): takes any request and keeps it.
package example.search

import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import java.util.concurrent.CopyOnWriteArrayList

object AnalyticsServer {
    const val HOST = "k.search.example"

    /** The URL of every request received, oldest first. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    fun answer(request: Request): Response {
        received.add(request.url)
        return respond(request, 204, null, "")
    }
}
