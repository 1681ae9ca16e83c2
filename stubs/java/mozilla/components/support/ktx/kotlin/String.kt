// Stand-in for Mozilla Android Components' String extensions (support-ktx).
package mozilla.components.support.ktx.kotlin

import java.net.URL

/** Whether both URLs have the same scheme, host and port; false when either is not a URL. */
fun String.isSameOriginAs(other: String): Boolean {
    fun origin(url: String) = URL(url).let { Triple(it.protocol, it.host, if (it.port == -1) it.defaultPort else it.port) }
    return runCatching { origin(this) == origin(other) }.getOrDefault(false)
}
