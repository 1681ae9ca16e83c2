package com.garbevio.android.qwantbrowser.ui.browser.suggest

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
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
    val atBottom = toolbarPosition == ToolbarPosition.BOTTOM
    // Drawn on the toolbar's fixed white background.
    CompositionLocalProvider(LocalContentColor provides Color.DarkGray) {
        LazyColumn(modifier = modifier.fillMaxWidth(), reverseLayout = atBottom) {
            items(suggestions.values.flatten()) { suggestion ->
                val rowModifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSuggestionSelected(suggestion) }
                    .padding(start = 16.dp)
                val fill: @Composable () -> Unit = {
                    IconButton(onClick = { onTextChange(suggestion.fillText()) }) {
                        Icon(
                            painter = painterResource(R.drawable.icons_arrow_forward),
                            contentDescription = "fill",
                            modifier = Modifier.rotate(if (atBottom) 135f else -135f),
                        )
                    }
                }
                when (suggestion) {
                    is Suggestion.SelectTabSuggestion -> WebsiteRowWithIcon(
                        title = suggestion.title.ifEmpty { suggestion.url },
                        subtitle = suggestion.url,
                        model = browserIcons,
                        modifier = rowModifier,
                        actions = { fill() },
                    )
                    is Suggestion.SearchSuggestion -> WebsiteRow(
                        title = suggestion.text,
                        modifier = rowModifier,
                        icon = { Icon(painter = painterResource(R.drawable.icons_search), contentDescription = null) },
                        actions = { fill() },
                    )
                    is Suggestion.BrandSuggestion -> WebsiteRowWithIcon(
                        title = suggestion.name,
                        subtitle = suggestion.url,
                        model = browserIcons,
                        modifier = rowModifier,
                        actions = { fill() },
                    )
                    is Suggestion.OpenTabSuggestion -> if (suggestion.url != null) {
                        WebsiteRowWithIcon(
                            title = suggestion.title ?: suggestion.url,
                            subtitle = suggestion.url,
                            model = browserIcons,
                            modifier = rowModifier,
                            actions = { fill() },
                        )
                    } else {
                        WebsiteRow(
                            title = suggestion.title,
                            modifier = rowModifier,
                            icon = { Icon(painter = painterResource(R.drawable.icons_paste), contentDescription = null) },
                            actions = { fill() },
                        )
                    }
                }
            }
        }
    }
}

private fun Suggestion.fillText(): String = when (this) {
    is Suggestion.SelectTabSuggestion -> url
    is Suggestion.SearchSuggestion -> text
    is Suggestion.BrandSuggestion -> url
    is Suggestion.OpenTabSuggestion -> url ?: title ?: ""
}
