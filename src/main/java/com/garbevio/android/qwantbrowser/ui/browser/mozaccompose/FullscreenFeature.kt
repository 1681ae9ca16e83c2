/*
 * Connects the Mozilla full-screen feature to Compose. Page full-screen changes go to a callback
 * that records the flag and toggles immersive mode and the toolbar, and viewport-fit changes set
 * the window's cutout mode. The recorded flag enables a back handler that leaves full screen. The
 * feature is remembered and passed to ComposeFeatureWrapper.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.garbevio.android.qwantbrowser.ext.getActivity
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.BrowserToolbarState
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.session.FullScreenFeature
import mozilla.components.feature.session.SessionUseCases
import mozilla.components.support.ktx.android.view.enterToImmersiveMode
import mozilla.components.support.ktx.android.view.exitImmersiveMode

@Composable
fun FullScreenFeature(
    store: BrowserStore,
    toolbarState: BrowserToolbarState,
    sessionUseCases: SessionUseCases,
    ) {
    val activity = LocalContext.current.getActivity()

    // Seeded from the selected tab, so a tab that is already full screen starts with back handling
    // enabled.
    var isFullscreen by remember {
        mutableStateOf(
            store.state.selectedTab?.content?.fullScreen ?: false
        )
    }

    val onFullScreenChanged: (Boolean) -> Unit = { enabled ->
        isFullscreen = enabled
        if (enabled) {
            // Hides the system bars and the toolbar while the page is full screen; if no activity
            // is found, only the toolbar changes.
            activity?.enterToImmersiveMode()
            toolbarState.updateVisibility(false)
        } else {
            activity?.exitImmersiveMode()
            toolbarState.updateVisibility(true)
        }
    }

    // Applies the display cutout mode requested by the page's viewport-fit
    val setWindowFlags: (Int) -> Unit = { flags ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && activity != null) {
            activity.window.attributes.layoutInDisplayCutoutMode = flags
        }
    }

    val feature = remember(setWindowFlags, onFullScreenChanged) {
        FullScreenFeature(
            store = store,
            sessionUseCases = sessionUseCases,
            viewportFitChanged = setWindowFlags,
            fullScreenChanged = onFullScreenChanged
        )
    }

    ComposeFeatureWrapper(feature)

    // Active only while full screen, so back first asks the session to exit full screen instead of
    // navigating.
    BackHandler(enabled = isFullscreen) {
        sessionUseCases.exitFullscreen()
    }
}
