/*
 * Embeds a view created by the given Mozilla engine in Compose and draws caller-supplied overlay
 * content over it, passing the overlay that engine view once it exists.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.EngineView

@Composable
fun EngineView(
    engine: Engine,
    modifier: Modifier = Modifier,
    overlayContent: @Composable BoxScope.(EngineView) -> Unit = {},
) {
    // Stays null until the AndroidView update callback assigns it, so no overlay is drawn during
    // the first composition.
    var engineView by remember { mutableStateOf<EngineView?>(null) }
    val currentOverlayContent by rememberUpdatedState(overlayContent)

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                engine.createView(context).asView().apply {
                    // Lets the embedded view take part in nested scrolling with enclosing
                    // scrollable parents.
                    setNestedScrollingEnabled(true)
                }
            },
            update = { view -> engineView = view as EngineView }
        )

        // Assigning engineView in update triggers recomposition, after which the latest overlay
        // lambda runs with the view.
        engineView?.let { view ->
            currentOverlayContent(view)
        }
    }
}
