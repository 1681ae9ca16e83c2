/*
 * Keeps a SessionScrollObserver over the toolbar state registered on whichever engine session is
 * current.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarState
import mozilla.components.concept.engine.EngineSession

@Composable
fun ToolbarAlwaysVisibleWhenScrolledToTopFeature(
    toolbarState: BrowserToolbarState,
    session: EngineSession?,
) {
    // Without keys, one observer lives for the whole composition, so the instance that is
    // unregistered is the one that was registered.
    val observer = remember { SessionScrollObserver(toolbarState) }

    // When the session changes, disposal unregisters from the old session before the new one
    // registers; a null session registers nothing.
    DisposableEffect(key1 = session) {
        session?.register(observer)

        onDispose {
            session?.unregister(observer)
        }
    }
}
