// Stand-in for the search site at BuildConfig.GARBEVIO_BASE_URL (https://www.search.example): its home page and its results pages.
package example.search

import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import java.net.URLEncoder

object SearchSite {
    const val HOST = "www.search.example"

    /** With a `q` parameter, a results page naming the query (and the `t` category); without one, the home page. */
    fun answer(request: Request): Response {
        val query = request.param("q")?.trim()?.takeIf { it.isNotEmpty() }
        val category = request.param("t")?.takeIf { it.isNotEmpty() }?.escapeHtml()
        val html = if (query == null) {
            page("Search", "<h1>Search</h1><form action=\"/\"><input name=\"q\"></form>")
        } else {
            val shown = query.escapeHtml()
            val title = if (category == null) "$shown - Search" else "$shown - $category - Search"
            val links = query.split(' ').filter { it.isNotEmpty() }.joinToString("") {
                "<li><a href=\"https://$HOST/?q=${URLEncoder.encode(it, "UTF-8")}\">${it.escapeHtml()}</a></li>"
            }
            page(title, "<h1>Results for $shown</h1><p>Category: ${category ?: "web"}</p><ul>$links</ul>")
        }
        return respond(request, 200, "text/html; charset=utf-8", html)
    }

    private fun page(title: String, body: String) = "<html><head><title>$title</title></head><body>$body</body></html>"
}
