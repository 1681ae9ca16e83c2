// Stand-in for the network between the fetch client and the servers at BuildConfig's hosts: routes a request to the in-process server of its host.
package example.search

import mozilla.components.concept.fetch.Headers
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import java.net.URL
import java.net.URLDecoder

/** The answer of the in-process server of the request's host, null when no stand-in serves that host. */
fun answerInProcess(request: Request): Response? = when (runCatching { URL(request.url).host }.getOrNull()) {
    SearchSite.HOST -> SearchSite.answer(request)
    SearchApi.HOST -> SearchApi.answer(request)
    AnalyticsServer.HOST -> AnalyticsServer.answer(request)
    else -> null
}

internal fun Request.param(name: String): String? = url.substringAfter('?', "").substringBefore('#').split('&')
    .map { it.split('=', limit = 2) }
    .firstOrNull { URLDecoder.decode(it[0], "UTF-8") == name }
    ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

internal fun Request.path(): String = URL(url).path

internal fun respond(request: Request, status: Int, contentType: String?, text: String): Response {
    val bytes = text.toByteArray()
    val headers = MutableHeaders(Headers.Names.CONTENT_LENGTH to bytes.size.toString())
    contentType?.let { headers.set(Headers.Names.CONTENT_TYPE, it) }
    return Response(request.url, status, headers, Response.Body(bytes.inputStream(), contentType))
}

internal fun String.escapeHtml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
