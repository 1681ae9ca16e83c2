/*
 * Wraps the tabs WindowFeature for Compose and passes it to ComposeFeatureWrapper.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabs.TabsUseCases
import mozilla.components.feature.tabs.WindowFeature

@Composable
fun WindowFeature(
    store: BrowserStore,
    tabsUseCases: TabsUseCases,
) {
    // With no keys, store or use-case arguments passed later are ignored for this composition's
    // lifetime.
    val feature = remember { WindowFeature(store, tabsUseCases) }
    ComposeFeatureWrapper(feature)
}
