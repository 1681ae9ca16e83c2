/*
 * Assisted-injection factory that builds a BrowserToolbarState bound to the caller's coroutine
 * scope.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import dagger.assisted.AssistedFactory
import kotlinx.coroutines.CoroutineScope

@AssistedFactory
interface BrowserToolbarStateFactory {
    fun create(coroutineScope: CoroutineScope): BrowserToolbarState
}
