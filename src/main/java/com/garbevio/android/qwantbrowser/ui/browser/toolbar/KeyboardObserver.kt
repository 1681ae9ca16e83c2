/*
 * Watches the soft keyboard's inset and acts only on a change from visible to hidden, remembering
 * the previous visibility across recompositions.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Takes the focus from the toolbar when the keyboard closes. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun KeyboardObserver(state: BrowserToolbarState) {
    val imeVisible = WindowInsets.isImeVisible
    var wasVisible by remember { mutableStateOf(false) }
    LaunchedEffect(imeVisible) {
        // Needs the remembered previous value: a keyboard already hidden at first composition
        // gives false and false, so focus is left alone.
        if (wasVisible && !imeVisible) state.updateFocus(false)
        wasVisible = imeVisible
    }
}
