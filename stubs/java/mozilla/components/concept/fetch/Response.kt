// Stand-in for Mozilla Android Components' Response (concept-fetch): an HTTP response from a Client.
package mozilla.components.concept.fetch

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

        // In the charset the Content-Type names, else UTF-8.
        fun string(): String = useStream {
            it.reader(contentType?.substringAfter("charset=", "")?.substringBefore(';')?.trim()
                ?.let { name -> runCatching { Charset.forName(name) }.getOrNull() } ?: Charsets.UTF_8).readText()
        }

        override fun close() = stream.close()
    }
}

val Response.isSuccess: Boolean
    get() = status in 200..299
