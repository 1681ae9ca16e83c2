/*
 * Hosts the engine view in Compose, keeps it rendering whichever tab is selected, and sets up find
 * in page, thumbnails and the scroll-to-top toolbar helper for that view.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.EngineView
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.FindInPageFeature
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.ThumbnailFeature
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.ToolbarAlwaysVisibleWhenScrolledToTopFeature
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.lib.state.ext.observeAsComposableState
import mozilla.components.concept.engine.EngineView as MozEngineView

/**
 * The engine's view showing the selected tab's session, with the features that work on the view
 * laid over it. [onEngineView] gets each new view.
 */
@Composable
fun BrowserEngineView(
    viewModel: BrowserScreenViewModel,
    modifier: Modifier = Modifier,
    onEngineView: (MozEngineView) -> Unit,
) {
    EngineView(engine = viewModel.engine, modifier = modifier.fillMaxSize()) { view ->
        val session by viewModel.store.observeAsComposableState { it.selectedTab?.engineState?.engineSession }
        // Runs again only when a new view is created, not on every recomposition.
        LaunchedEffect(view) { onEngineView(view) }
        // Keyed on the session as well, so selecting another tab renders that tab's session in the
        // same view. With no session, nothing is rendered.
        LaunchedEffect(view, session) { session?.let { view.render(it) } }
        // Releases the view when it leaves composition or a new view replaces it.
        DisposableEffect(view) { onDispose { view.release() } }

        // The flag is read through a lambda, so the feature gets the value current at each read.
        // Dismissing clears the flag on the view model.
        FindInPageFeature(
            engineView = view,
            store = viewModel.store,
            enabled = { viewModel.showFindInPage },
            onDismiss = { viewModel.showFindInPage = false },
        )
        ThumbnailFeature(engineView = view, store = viewModel.store)
        // Fed the observed session rather than the view.
        ToolbarAlwaysVisibleWhenScrolledToTopFeature(toolbarState = viewModel.toolbarState, session = session)
    }
}
