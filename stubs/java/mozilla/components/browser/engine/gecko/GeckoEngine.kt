// Stand-in for Mozilla Android Components' GeckoEngine (browser-engine-gecko): a plain engine that fetches pages through the fetch client; no rendering, no JavaScript.
package mozilla.components.browser.engine.gecko

import android.content.Context
import mozilla.components.browser.engine.gecko.fetch.GeckoViewFetchClient
import mozilla.components.concept.engine.DefaultSettings
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Engine.BrowsingData
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineView
import mozilla.components.concept.engine.Settings
import org.mozilla.geckoview.GeckoRuntime
import java.util.concurrent.ConcurrentHashMap

class GeckoEngine(
    internal val context: Context,
    defaultSettings: Settings? = null,
    private val runtime: GeckoRuntime,
) : Engine {
    internal val client = GeckoViewFetchClient(context, runtime)

    // The pages fetched, by URL; back and forward show them again from here.
    internal val cache = ConcurrentHashMap<String, GeckoEngineSession.Page>()

    internal val settings: Settings = defaultSettings ?: DefaultSettings()

    override fun createView(context: Context): EngineView = GeckoEngineView(context)

    override fun createSession(private: Boolean): EngineSession = GeckoEngineSession(this, private)

    // Cookies and the page cache are all this engine keeps.
    override fun clearData(data: BrowsingData, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (data.contains(BrowsingData.COOKIES)) runtime.cookies.clear()
        if (data.contains(BrowsingData.ALL_CACHES)) cache.clear()
        onSuccess()
    }
}
