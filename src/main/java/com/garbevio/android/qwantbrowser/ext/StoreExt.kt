package com.garbevio.android.qwantbrowser.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.lib.state.ext.flow

/** What [select] picks from the store's state, kept up to date in [scope]. */
fun <T> BrowserStore.stateOf(scope: CoroutineScope, select: (BrowserState) -> T): StateFlow<T> =
    flow().map(select).stateIn(scope, SharingStarted.Eagerly, select(state))
