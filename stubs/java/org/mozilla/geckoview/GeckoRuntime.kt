// Stand-in for GeckoView's GeckoRuntime: the engine's process-wide runtime; here it holds the cookies its network stack keeps.
package org.mozilla.geckoview

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class GeckoRuntime private constructor() {
    // Host to cookie name to value, filled from Set-Cookie, shared by the sessions and the fetch client.
    internal val cookies = ConcurrentHashMap<String, MutableMap<String, String>>()

    companion object {
        @JvmStatic
        fun create(context: Context, settings: GeckoRuntimeSettings) = GeckoRuntime()
    }
}
