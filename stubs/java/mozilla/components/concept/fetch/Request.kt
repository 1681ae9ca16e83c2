// Stand-in for Mozilla Android Components' Request (concept-fetch): an HTTP request for a Client.
package mozilla.components.concept.fetch

import java.io.Closeable
import java.io.InputStream
import java.util.concurrent.TimeUnit

data class Request(
    val url: String,
    val method: Method = Method.GET,
    val headers: MutableHeaders? = MutableHeaders(),
    val connectTimeout: Pair<Long, TimeUnit>? = null,
    val readTimeout: Pair<Long, TimeUnit>? = null,
    val body: Body? = null,
    val redirect: Redirect = Redirect.FOLLOW,
    val cookiePolicy: CookiePolicy = CookiePolicy.INCLUDE,
    val useCaches: Boolean = true,
    val private: Boolean = false,
) {
    class Body(private val stream: InputStream) : Closeable {
        fun <R> useStream(block: (InputStream) -> R): R = stream.use(block)

        override fun close() = stream.close()

        companion object {
            fun fromString(value: String) = Body(value.byteInputStream())
        }
    }

    enum class Method { GET, HEAD, POST, PUT, DELETE, CONNECT, OPTIONS, TRACE }

    enum class Redirect { FOLLOW, MANUAL }

    enum class CookiePolicy { INCLUDE, OMIT }
}
