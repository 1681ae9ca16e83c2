// Stand-in for the search site's API at BuildConfig.GARBEVIO_API_BASE_URL (https://api.search.example/v3): suggestions for typed text.
package example.search

import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.Response
import org.json.JSONArray
import org.json.JSONObject

object SearchApi {
    const val HOST = "api.search.example"

    private val words = listOf(
        "news", "news today", "weather", "weather today", "weather tomorrow", "web browser", "video", "videos",
        "shop", "shopping", "music", "maps", "movies", "recipes", "recipe pancakes", "translate", "train times",
        "football", "flights", "florence",
    )

    private class Brand(val name: String, val domain: String) {
        val url = "https://$domain/"
    }

    private val brands = listOf(
        Brand("Newsroom", "news.example"),
        Brand("Shopway", "shop.example"),
        Brand("Weatherly", "weather.example"),
        Brand("Videotube", "video.example"),
    )

    /**
     * `GET /v3/suggest?q=<text>&client=<id>`: the words and brands that start with the text;
     * any other path: a bare success.
     */
    fun answer(request: Request): Response {
        val json = JSONObject().put("status", "success")
        if (request.path() == "/v3/suggest") {
            val text = request.param("q").orEmpty().trim()
            val items = words.filter { text.isNotEmpty() && it.startsWith(text, true) }
                .map { JSONObject().put("value", it) }
            val special = brands.filter { text.isNotEmpty() && it.name.startsWith(text, true) }
                .map { JSONObject().put("name", it.name).put("domain", it.domain).put("url", it.url) }
            json.put("data", JSONObject().put("items", JSONArray(items)).put("special", JSONArray(special)))
        }
        return respond(request, 200, "application/json", json.toString())
    }
}
