// Stand-in for Mozilla Android Components' Response (concept-fetch): an HTTP response from a Client.
package mozilla.components.concept.fetch

import java.io.BufferedReader
import java.io.Closeable
import java.io.InputStream
import java.nio.charset.Charset

data class Response(
    val url: String,
    val status: Int,
    val headers: Headers,
    val body: Body,
) : Closeable {
    override fun close() = body.close()

    open class Body(private val stream: InputStream, private val contentType: String? = null) : Closeable {
        fun <R> useStream(block: (InputStream) -> R): R = stream.use(block)

        fun <R> useBufferedReader(charset: Charset? = null, block: (BufferedReader) -> R): R =
            stream.bufferedReader(charset ?: charset()).use(block)

        fun string(charset: Charset? = null): String = useBufferedReader(charset) { it.readText() }

        override fun close() = stream.close()

        // The charset named in the Content-Type, UTF-8 when none is.
        private fun charset(): Charset = contentType?.substringAfter("charset=", "")?.substringBefore(';')?.trim()
            ?.takeIf { it.isNotEmpty() }?.let { runCatching { Charset.forName(it) }.getOrNull() } ?: Charsets.UTF_8
    }

    companion object {
        val SUCCESS_STATUS_RANGE = 200..299
    }
}

val Response.isSuccess: Boolean
    get() = status in Response.SUCCESS_STATUS_RANGE
