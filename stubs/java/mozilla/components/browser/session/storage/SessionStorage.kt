// Stand-in for Mozilla Android Components' SessionStorage (browser-session-storage): the normal tabs and the selection saved to a file and read back.
package mozilla.components.browser.session.storage

import android.content.Context
import android.util.AtomicFile
import androidx.core.util.readText
import androidx.core.util.writeText
import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.recover.RecoverableBrowserState
import mozilla.components.browser.state.state.recover.RecoverableTab
import mozilla.components.browser.state.state.recover.TabState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.Engine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The engine is ignored here, and each tab is saved as its id, url and title only. The library's
 * SessionStorage also saves and restores each tab's engine session state, and it needs the engine
 * to do that.
 */
class SessionStorage(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") engine: Engine,
) {
    private val file: AtomicFile
        get() = AtomicFile(File(context.filesDir, "mozilla_components_session_storage.json"))

    fun restore(): RecoverableBrowserState? = try {
        val json = JSONObject(file.readText())
        val tabs = json.getJSONArray("tabs").let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
        RecoverableBrowserState(
            tabs = tabs.map {
                RecoverableTab(
                    TabState(
                        id = it.getString("id"),
                        url = it.getString("url"),
                        title = it.getString("title"),
                    ),
                )
            },
            selectedTabId = json.optString("selectedTabId").ifEmpty { null },
        )
    } catch (e: IOException) {
        null
    } catch (e: JSONException) {
        null
    }

    fun autoSave(store: BrowserStore) = AutoSave(store, this)

    // Private tabs are never written.
    internal fun serialize(state: BrowserState): String {
        val tabs = state.normalTabs
        return JSONObject()
            .put("selectedTabId", state.selectedTabId?.takeIf { id -> tabs.any { it.id == id } })
            .put(
                "tabs",
                JSONArray(
                    tabs.map {
                        JSONObject()
                            .put("id", it.id)
                            .put("url", it.content.url)
                            .put("title", it.content.title)
                    },
                ),
            )
            .toString()
    }

    @Synchronized
    internal fun write(json: String) {
        runCatching { file.writeText(json) }
    }
}
