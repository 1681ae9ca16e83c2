/*
 * Draws one tab as a full-width row: the title (or the URL when the title is empty) above the URL,
 * with the site icon loaded through the view model's BrowserIcons. The row gets a highlighted
 * background when selected, and a trailing button calls onClose.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.ui.browser.suggest.WebsiteRowWithIcon
import mozilla.components.browser.state.state.TabSessionState

@Composable
fun TabRow(
    tab: TabSessionState,
    selected: Boolean,
    viewModel: TabsScreenViewModel,
    onSelect: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. Background and clickable come before padding, so the highlight
    // and the touch area cover the whole row, while only the content is inset 16dp from the start.
    WebsiteRowWithIcon(
        title = tab.content.title.ifEmpty { tab.content.url },
        subtitle = tab.content.url,
        model = viewModel.browserIcons,
        modifier = modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .clickable(onClick = onSelect)
            .padding(start = 16.dp),
        actions = {
            IconButton(onClick = onClose, content = `ComposableSingletons$TabRowKt`.lambda_1)
        },
    )
}
