package com.garbevio.android.qwantbrowser.legacy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.ComposeFeatureWrapper

@Composable
fun ClFeature() {
    val context = LocalContext.current
    // Keyed on context, so recompositions reuse one observer; a new context builds a fresh one.
    val feature = remember(context) {
        ClObserver(
            context
        )
    }


    ComposeFeatureWrapper(feature = feature)
}
