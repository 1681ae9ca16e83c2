// Stand-in for Mozilla Android Components' GeckoViewFetchClient (browser-engine-gecko): the Client over the engine's network stack, with its cookies; the servers at BuildConfig's hosts answer in-process.
package mozilla.components.browser.engine.gecko.fetch

import android.content.Context
import example.search.answerInProcess
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Headers
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import mozilla.components.lib.fetch.httpurlconnection.HttpURLConnectionClient
import org.mozilla.geckoview.GeckoRuntime
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

class GeckoViewFetchClient(context: Context, private val runtime: GeckoRuntime) : Client() {
    private val client = HttpURLConnectionClient()

    override fun fetch(request: Request): Response {
        val host = URL(request.url).host
        // Private requests neither send nor keep cookies.
        val cookies = runtime.cookies[host].takeIf { !request.private && !it.isNullOrEmpty() }
        val sent = cookies?.let {
            val headers = MutableHeaders().apply { request.headers?.forEach { header -> append(header.name, header.value) } }
            request.copy(headers = headers.set(Headers.Names.COOKIE, it.entries.joinToString("; ") { (k, v) -> "$k=$v" }))
        } ?: request
        val response = answerInProcess(sent) ?: client.fetch(sent)
        if (!request.private) {
            response.headers.getAll("Set-Cookie").forEach { cookie ->
                val (name, value) = cookie.substringBefore(';').split('=', limit = 2).let { it[0].trim() to it.getOrElse(1) { "" } }
                // Only the name and value are kept, under the exact host; Path, Domain, Expires
                // and the other attributes are ignored, where GeckoView's cookie store honours
                // them.
                runtime.cookies.getOrPut(host) { ConcurrentHashMap() }[name] = value
            }
        }
        return response
    }
}
