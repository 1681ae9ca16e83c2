/*
 * Draws one tab as a card with a 0.8 width-to-height ratio. A header row holds the site icon, the
 * title and a close button, and below it comes a thumbnail loaded through the view model. A
 * selected tab gets a 2dp primary border. Tapping the card selects the tab, and the button closes
 * it.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mozilla.components.browser.icons.compose.Loader
import mozilla.components.browser.state.state.TabSessionState

@Composable
fun TabGrid(
    tab: TabSessionState,
    selected: Boolean,
    viewModel: TabsScreenViewModel,
    onSelect: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Thumbnail size in pixels, from 200dp at the current density, e.g. 200 × 2.0 = 400 px.
    val thumbnailSize = with(LocalDensity.current) { 200.dp.roundToPx() }
    // Starts as null and loads again when tab.id changes; until it loads, or if loading returns
    // null, no image is drawn.
    val thumbnail by produceState<ImageBitmap?>(null, tab.id) {
        value = viewModel.loadThumbnail(tab, thumbnailSize)
    }

    Card(
        onClick = onSelect,
        modifier = modifier.aspectRatio(0.8f),
        border = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null,
    ) {
        Row(
            modifier = Modifier.padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(16.dp)) {
                viewModel.browserIcons.Loader(tab.content.url, content = `ComposableSingletons$TabGridKt`.lambda_3)
            }
            // A tab with an empty title shows its URL instead, cut to one line with an ellipsis.
            Text(
                text = tab.content.title.ifEmpty { tab.content.url },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = onClose, content = `ComposableSingletons$TabGridKt`.lambda_4)
        }
        // The image fills the rest of the card, cropped and anchored at the top so the top of the
        // page stays visible.
        thumbnail?.let {
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
        }
    }
}
