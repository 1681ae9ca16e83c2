// Stand-in for Mozilla Android Components' Engine (concept-engine): the web engine that makes sessions and views.
package mozilla.components.concept.engine

import android.content.Context

interface Engine {
    fun createView(context: Context): EngineView

    fun createSession(private: Boolean): EngineSession

    /**
     * There is no host argument and no defaults here, while upstream's clearData can limit
     * clearing to one host.
     */
    fun clearData(data: BrowsingData, onSuccess: () -> Unit, onError: (Throwable) -> Unit)

    class BrowsingData internal constructor(val types: Int) {
        fun contains(type: Int) = (types and type) != 0

        companion object {
            const val COOKIES: Int = 1 shl 0
            const val NETWORK_CACHE: Int = 1 shl 1
            const val IMAGE_CACHE: Int = 1 shl 2
            const val DOM_STORAGES: Int = 1 shl 4
            const val AUTH_SESSIONS: Int = 1 shl 5
            const val PERMISSIONS: Int = 1 shl 6
            const val ALL_CACHES: Int = NETWORK_CACHE + IMAGE_CACHE

            fun select(vararg types: Int) = BrowsingData(types.sum())
        }
    }
}
