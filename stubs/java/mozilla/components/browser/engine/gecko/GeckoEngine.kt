// Stand-in for Mozilla Android Components' GeckoEngine (browser-engine-gecko): a plain engine that fetches pages through the fetch client; no rendering, no JavaScript.
package mozilla.components.browser.engine.gecko

import android.content.Context
import android.util.AttributeSet
import mozilla.components.browser.engine.gecko.fetch.GeckoViewFetchClient
import mozilla.components.concept.engine.DefaultSettings
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Engine.BrowsingData
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineView
import mozilla.components.concept.engine.Settings
import org.mozilla.geckoview.GeckoRuntime
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

class GeckoEngine(
    context: Context,
    defaultSettings: Settings? = null,
    private val runtime: GeckoRuntime,
) : Engine {
    internal val client = GeckoViewFetchClient(context, runtime)

    // The pages fetched, by URL; back and forward show them again from here.
    internal val cache = ConcurrentHashMap<String, GeckoEngineSession.Page>()

    override val settings: Settings = defaultSettings ?: DefaultSettings()

    override fun createView(context: Context, attrs: AttributeSet?): EngineView = GeckoEngineView(context, attrs)

    override fun createSession(private: Boolean, contextId: String?): EngineSession = GeckoEngineSession(this, private)

    override fun clearData(data: BrowsingData, host: String?, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (data.contains(BrowsingData.COOKIES)) {
            if (host == null) runtime.cookies.clear() else runtime.cookies.remove(host)
        }
        if (data.contains(BrowsingData.ALL_CACHES)) {
            cache.keys.removeAll { host == null || runCatching { URL(it).host }.getOrNull() == host }
        }
        onSuccess()
    }
}
