// Stand-in for Mozilla Android Components' Headers, Header and MutableHeaders (concept-fetch): HTTP headers, names compared case-insensitively.
package mozilla.components.concept.fetch

interface Headers : Iterable<Header> {
    operator fun get(name: String): String?

    fun getAll(name: String): List<String>

    object Names {
        const val CONTENT_DISPOSITION = "Content-Disposition"
        const val CONTENT_LENGTH = "Content-Length"
        const val CONTENT_TYPE = "Content-Type"
        const val COOKIE = "Cookie"
        const val USER_AGENT = "User-Agent"
    }
}

data class Header(val name: String, val value: String)

class MutableHeaders(vararg pairs: Pair<String, String>) : Headers {
    private val headers = pairs.map { Header(it.first, it.second) }.toMutableList()

    override fun get(name: String) = getAll(name).lastOrNull()

    override fun getAll(name: String) = headers.filter { it.name.equals(name, true) }.map { it.value }

    override fun iterator() = headers.toList().iterator()

    fun append(name: String, value: String) = apply { headers.add(Header(name, value)) }

    fun set(name: String, value: String) = apply {
        headers.removeAll { it.name.equals(name, true) }
        headers.add(Header(name, value))
    }
}
