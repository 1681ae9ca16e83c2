// Stand-in for Mozilla Android Components' HttpURLConnectionClient (lib-fetch-httpurlconnection): a Client over java.net.HttpURLConnection.
package mozilla.components.lib.fetch.httpurlconnection

import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Headers
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL

class HttpURLConnectionClient : Client() {
    override fun fetch(request: Request): Response {
        // Only the request's URL and headers are applied in this stub, so each fetch is a plain
        // GET, whereas the library's client also applies method, body and timeouts.
        val connection = URL(request.url).openConnection() as HttpURLConnection
        request.headers?.forEach { connection.addRequestProperty(it.name, it.value) }

        val status = connection.responseCode
        val headers = MutableHeaders()
        connection.headerFields.forEach { (name, values) ->
            name?.let { values.forEach { headers.append(name, it) } }
        }
        val stream = (if (status >= 400) connection.errorStream else connection.inputStream) ?: ByteArrayInputStream(ByteArray(0))
        return Response(
            connection.url.toString(),
            status,
            headers,
            object : Response.Body(stream, headers[Headers.Names.CONTENT_TYPE]) {
                override fun close() {
                    super.close()
                    connection.disconnect()
                }
            },
        )
    }
}
