package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shown only while loading: a finished load (1f) takes no room. */
@Composable
fun ProgressBar(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    if (progress < 1f) {
        LinearProgressIndicator(
            progress = { progress },
            modifier = modifier,
        )
    }
}
