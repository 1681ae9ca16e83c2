/*
 * Builds the rows of the suggestion list. Both public rows share one private layout: a fixed icon
 * slot, a title with an optional subtitle taking the remaining width, and trailing actions.
 * WebsiteRow supplies its own icon and no subtitle. WebsiteRowWithIcon loads a favicon for its URL
 * through the browser icons loader, and shows a generic internet icon while there is none.
 */
package com.garbevio.android.qwantbrowser.ui.browser.suggest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.icons.compose.Loader
import mozilla.components.browser.icons.compose.Placeholder
import mozilla.components.browser.icons.compose.WithIcon

/** A row with an icon, a title and trailing [actions]. */
@Composable
fun WebsiteRow(
    title: String?,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Passes no subtitle, so the row shows its title alone.
    WebsiteRowLayout(title = title, subtitle = null, modifier = modifier, icon = icon, actions = actions)
}

/** A row for a website: its favicon, found from the [subtitle] URL, its title and that URL. */
@Composable
fun WebsiteRowWithIcon(
    title: String?,
    subtitle: String?,
    model: BrowserIcons,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    WebsiteRowLayout(
        title = title,
        subtitle = subtitle,
        modifier = modifier,
        icon = {
            model.Loader(subtitle ?: "") {
                // Drawn until a loaded icon is available for WithIcon.
                Placeholder {
                    Icon(painter = painterResource(R.drawable.icons_internet), contentDescription = null)
                }
                WithIcon { icon ->
                    Image(painter = icon.painter, contentDescription = null, modifier = Modifier.size(24.dp))
                }
            }
        },
        actions = actions,
    )
}

@Composable
private fun WebsiteRowLayout(
    title: String?,
    subtitle: String?,
    modifier: Modifier,
    icon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    // At least 56 dp tall, whether or not there is a subtitle, with the icon, text and actions
    // centred vertically.
    Row(
        modifier = modifier.heightIn(min = 56.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 24 dp slot keeps the titles of all rows lined up, whatever the icon's own
        // size.
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            icon()
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            // A null title shows as empty text. Long titles stay on one line and end in an
            // ellipsis.
            Text(
                text = title ?: "",
                style = MaterialTheme.typography.bodyLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The second line exists only when a subtitle is given, which makes such rows taller.
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Placed last in the row, so any actions sit after the text, at the end of the row.
        actions()
    }
}
