// Stand-in for Mozilla Android Components' Request (concept-fetch): an HTTP request for a Client.
package mozilla.components.concept.fetch

data class Request(
    val url: String,
    val headers: MutableHeaders? = MutableHeaders(),
    val private: Boolean = false,
)
