/*
 * Wraps the Android Components thumbnail feature for Compose by building it from the current
 * context, engine view and store, then handing it to ComposeFeatureWrapper.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.thumbnails.BrowserThumbnails
import mozilla.components.concept.engine.EngineView

@Composable
fun ThumbnailFeature(
    engineView: EngineView,
    store: BrowserStore,
) {
    val context = LocalContext.current
    // Only a change in context or engine view builds a new instance; a new store alone keeps the
    // old one.
    val feature = remember(context, engineView) {
        BrowserThumbnails(context, engineView, store)
    }
    ComposeFeatureWrapper(feature)
}
