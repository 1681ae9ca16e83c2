// Stand-in for Mozilla Android Components' AutoSave (browser-session-storage): saves the store's tabs through the SessionStorage whenever they change.
package mozilla.components.browser.session.storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flowScoped
import java.util.concurrent.Executors

class AutoSave(
    private val store: BrowserStore,
    private val sessionStorage: SessionStorage,
) {
    // One thread, so the saves are written in order.
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    // Saves whenever what would be written changes.
    fun whenSessionsChange() = apply {
        store.flowScoped { flow ->
            flow.map { sessionStorage.serialize(it) }
                .distinctUntilChanged()
                .collect { json -> scope.launch { sessionStorage.write(json) } }
        }
    }
}
