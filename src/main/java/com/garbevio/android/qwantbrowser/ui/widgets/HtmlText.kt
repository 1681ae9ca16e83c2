/*
 * Shows an HTML string in Compose through a hosted TextView, parsed by HtmlCompat and tinted with
 * the surrounding content color.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import android.content.Context
import android.widget.TextView
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    val contentColor = LocalContentColor.current
    // Factory builds the TextView once; update sets color and compact-mode text, and reruns on
    // recomposition, such as when html or contentColor changes.
    AndroidView(
        factory = { context: Context -> TextView(context) },
        modifier = modifier,
        update = { textView: TextView ->
            textView.setTextColor(contentColor.toArgb())
            textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}
