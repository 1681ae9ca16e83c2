/*
 * Lists the search suggestions under the toolbar, or above it when the toolbar is at the bottom.
 * Every provider's list is flattened into one column, in the map's iteration order. Each entry
 * becomes a website row with a favicon when it has a URL, and a plain row with a search or paste
 * icon when it does not. Tapping a row hands the suggestion to onSuggestionSelected, and its arrow
 * button only sends the suggestion's text to onTextChange.
 */
package com.garbevio.android.qwantbrowser.ui.browser.suggest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.toText
import mozilla.components.browser.icons.BrowserIcons

/**
 * The suggestions of every provider, in the providers' order, starting next to the toolbar. A row
 * commits its suggestion; its arrow only puts the suggestion's text in the field.
 */
@Composable
fun Suggest(
    suggestions: Map<*, List<Suggestion>>,
    onSuggestionSelected: (Suggestion) -> Unit,
    onTextChange: (String) -> Unit,
    toolbarPosition: ToolbarPosition,
    browserIcons: BrowserIcons,
    modifier: Modifier = Modifier,
) {
    // With the toolbar at the bottom, the list is laid out in reverse so the first suggestion sits
    // right above the toolbar.
    val atBottom = toolbarPosition == ToolbarPosition.BOTTOM
    // Drawn on the toolbar's fixed white background.
    CompositionLocalProvider(LocalContentColor provides Color.DarkGray) {
        LazyColumn(modifier = modifier.fillMaxWidth(), reverseLayout = atBottom) {
            // Order follows the map: for the map built by the toolbar state, that is the
            // providers' order, then each provider's own order.
            items(suggestions.values.flatten()) { suggestion ->
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSuggestionSelected(suggestion) }
                    .padding(start = 16.dp)
                // Shared trailing action: puts the suggestion's text into the field without
                // committing it.
                val fill: @Composable RowScope.() -> Unit = {
                    IconButton(onClick = { onTextChange(suggestion.toText()) }) {
                        Icon(
                            painter = painterResource(R.drawable.icons_arrow_forward),
                            contentDescription = "fill",
                            modifier = Modifier.rotate(if (atBottom) 135f else -135f),
                        )
                    }
                }
                // Search suggestions have no URL, so they take the row without a favicon.
                val url = when (suggestion) {
                    is Suggestion.SelectTabSuggestion -> suggestion.url
                    is Suggestion.BrandSuggestion -> suggestion.url
                    is Suggestion.OpenTabSuggestion -> suggestion.url
                    is Suggestion.SearchSuggestion -> null
                }
                // An empty tab title, or a missing title on an open-tab suggestion, falls back to
                // the URL, so the row never shows a blank title when a URL exists.
                val title = when (suggestion) {
                    is Suggestion.SelectTabSuggestion -> suggestion.title.ifEmpty { suggestion.url }
                    is Suggestion.BrandSuggestion -> suggestion.name
                    is Suggestion.OpenTabSuggestion -> suggestion.title ?: url
                    is Suggestion.SearchSuggestion -> suggestion.text
                }
                // With a URL, the favicon is loaded from it and the URL is shown as the subtitle.
                if (url != null) {
                    WebsiteRowWithIcon(title = title, subtitle = url, model = browserIcons, modifier = rowModifier, actions = fill)
                } else {
                    // A search suggestion gets the search icon. Any other entry without a URL gets
                    // the paste icon.
                    val icon = if (suggestion is Suggestion.SearchSuggestion) R.drawable.icons_search else R.drawable.icons_paste
                    WebsiteRow(
                        title = title,
                        modifier = rowModifier,
                        icon = { Icon(painter = painterResource(icon), contentDescription = null) },
                        actions = fill,
                    )
                }
            }
        }
    }
}
