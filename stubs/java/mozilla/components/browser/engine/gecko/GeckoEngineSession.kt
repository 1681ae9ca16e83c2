// Stand-in for Mozilla Android Components' GeckoEngineSession (browser-engine-gecko): loads a URL through the request interceptor and the fetch client, and tells its observers what GeckoView would.
package mozilla.components.browser.engine.gecko

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.request.RequestInterceptor.InterceptionResponse
import mozilla.components.concept.fetch.Headers
import mozilla.components.concept.fetch.MutableHeaders
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.storage.PageVisit
import mozilla.components.concept.storage.VisitType
import java.net.URL
import java.net.URLDecoder

class GeckoEngineSession internal constructor(
    private val engine: GeckoEngine,
    private val private: Boolean = false,
) : EngineSession() {
    internal class Page(val url: String, val title: String, val text: String, val failed: Boolean = false)

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var job: Job? = null
    private var requested: String? = null

    // The URLs of the session's history, and the one shown.
    private val history = mutableListOf<String>()
    private var index = -1

    @Volatile
    private var page: Page? = null
    private var matches = 0
    private var ordinal = 0

    internal val title get() = page?.title

    override fun loadUrl(url: String) {
        start { navigate(url) }
    }

    override fun reload() {
        val url = page?.url ?: requested ?: return
        start { show(url, reload = true) }
    }

    override fun goBack() = goTo(index - 1)

    override fun goForward() = goTo(index + 1)

    private fun goTo(target: Int) {
        val url = synchronized(history) { history.getOrNull(target) } ?: return
        start { show(url, entry = target) }
    }

    override fun stopLoading() {
        job?.takeIf { it.isActive }?.let {
            it.cancel()
            notifyObservers {
                onProgress(PROGRESS_STOP)
                onLoadingStateChange(false)
            }
        }
    }

    private fun start(block: suspend CoroutineScope.() -> Unit) {
        job?.cancel()
        job = scope.launch(block = block)
    }

    private suspend fun CoroutineScope.navigate(url: String) {
        val last = page?.url
        val answer = engine.settings.requestInterceptor?.onLoadRequest(
            this@GeckoEngineSession, url, last,
            hasUserGesture = false,
            isSameDomain = last != null && host(last) == host(url),
            isRedirect = false,
            isDirectNavigation = true,
            isSubframeRequest = false,
        )
        when (answer) {
            // Upstream the app-links feature launches it, from the state; no part here has one, so the engine does.
            is InterceptionResponse.AppIntent -> engine.context.startActivity(answer.appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            null -> show(url)
        }
    }

    /**
     * Shows [url]: a new history entry, or the history [entry] it is, or the current one again on [reload].
     * The page comes from the cache (going back or forward) or the fetch client.
     */
    private suspend fun CoroutineScope.show(
        url: String,
        entry: Int? = null,
        reload: Boolean = false,
    ) {
        requested = url
        notifyObservers {
            onLoadingStateChange(true)
            onProgress(PROGRESS_START)
        }
        val page = when {
            entry != null && engine.cache[url] != null -> engine.cache.getValue(url)
            // Any scheme but http and https, such as about:, data: or file:, gives an empty page
            // titled by its URL, where GeckoView would load and render the document.
            !url.startsWith("http://") && !url.startsWith("https://") -> Page(url, url, "")
            else -> fetch(url) ?: return
        }
        ensureActive()
        val web = !page.failed && page.url.startsWith("http")
        if (web && !private) engine.cache[page.url] = page
        val (back, forward) = synchronized(history) {
            when {
                entry != null -> index = entry
                !reload -> {
                    while (history.size > index + 1) history.removeAt(history.size - 1)
                    history.add(page.url)
                    index++
                }
            }
            (index > 0) to (index < history.size - 1)
        }
        this@GeckoEngineSession.page = page
        matches = 0
        ordinal = 0
        notifyObservers { onLocationChange(page.url, false) }
        val delegate = engine.settings.historyTrackingDelegate.takeIf { web && !private }
        delegate?.onVisited(page.url, PageVisit(if (reload) VisitType.RELOAD else VisitType.LINK))
        notifyObservers { onTitleChange(page.title) }
        delegate?.onTitleChanged(page.url, page.title)
        notifyObservers {
            onNavigationStateChange(back, forward)
            onProgress(PROGRESS_STOP)
            onLoadingStateChange(false)
        }
    }

    /** The page at [url], or null when the response is a download, which is reported instead. */
    private fun CoroutineScope.fetch(url: String): Page? {
        val requestHeaders = MutableHeaders(Headers.Names.USER_AGENT to USER_AGENT)
        val response = try {
            engine.client.fetch(Request(url, headers = requestHeaders, private = private))
        } catch (e: Exception) {
            // Any fetch failure gives an empty page titled by its URL and kept out of the cache;
            // upstream the engine asks the request interceptor's onErrorRequest for an error page
            // to show.
            return Page(url, url, "", failed = true)
        }
        val contentType = response.headers[Headers.Names.CONTENT_TYPE]
        val disposition = response.headers[Headers.Names.CONTENT_DISPOSITION]
        val mime = contentType?.substringBefore(';')?.trim()?.lowercase()
        // Only HTML, plain text or an untyped body is shown as a page; any other type, images
        // included, is reported as a download, where GeckoView shows images and many other types
        // inline.
        if ((mime == null || mime == "text/html" || mime == "text/plain") && disposition?.startsWith("attachment", true) != true) {
            val body = response.use { it.body.string() }
            return Page(response.url, titleOf(body, mime, response.url), textOf(body, mime))
        }
        response.close()
        ensureActive()
        notifyObservers {
            onExternalResource(
                url = response.url,
                fileName = fileName(disposition, response.url),
                contentLength = response.headers[Headers.Names.CONTENT_LENGTH]?.toLongOrNull(),
                contentType = contentType,
                isPrivate = private,
            )
            onProgress(PROGRESS_STOP)
            onLoadingStateChange(false)
        }
        return null
    }

    override fun findAll(text: String) {
        val pageText = page?.text.orEmpty()
        // Counts case-insensitive matches in the tag-stripped text kept for the page, not in a
        // rendered document as GeckoView's finder does.
        matches = if (text.isEmpty()) 0 else Regex(Regex.escape(text), RegexOption.IGNORE_CASE).findAll(pageText).count()
        ordinal = 0
        notifyObservers { onFindResult(ordinal, matches, true) }
    }

    override fun findNext(forward: Boolean) {
        if (matches == 0) return
        ordinal = (ordinal + (if (forward) 1 else -1) + matches) % matches
        notifyObservers { onFindResult(ordinal, matches, true) }
    }

    override fun clearFindMatches() {
        matches = 0
        ordinal = 0
    }

    override fun exitFullScreenMode() {
        notifyObservers { onFullScreenChange(false) }
    }

    override fun close() {
        scope.cancel()
        super.close()
    }

    private companion object {
        const val PROGRESS_START = 25
        const val PROGRESS_STOP = 100
        const val USER_AGENT = "Mozilla/5.0 (Android 14; Mobile; rv:120.0) Gecko/120.0"

        fun host(url: String) = runCatching { URL(url).host }.getOrNull()

        fun titleOf(body: String, mime: String?, url: String) = if (mime == "text/plain") url else {
            Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(body)?.groupValues?.get(1)?.let { decode(it).trim() }?.takeIf { it.isNotEmpty() } ?: url
        }

        // The text a reader sees: no head, scripts, styles or tags.
        fun textOf(body: String, mime: String?) = if (mime == "text/plain") body else decode(
            body.replace(Regex("<(head|script|style)\\b.*?</\\1>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), " ")
                .replace(Regex("<[^>]*>"), " "),
        ).replace(Regex("\\s+"), " ").trim()

        fun decode(html: String) = html.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&#39;", "'").replace("&nbsp;", " ").replace("&amp;", "&")

        // The name in Content-Disposition, else the last segment of the path.
        fun fileName(disposition: String?, url: String): String? =
            disposition?.let { Regex("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", RegexOption.IGNORE_CASE).find(it) }
                ?.groupValues?.get(1)?.let { URLDecoder.decode(it, "UTF-8") }
                ?: runCatching { URL(url).path.substringAfterLast('/') }.getOrNull()?.takeIf { it.isNotEmpty() }
                    ?.let { URLDecoder.decode(it, "UTF-8") }
    }
}
