/*
 * Draws a 56 dp header row for a screen: a back button, an optional icon, the title and any
 * caller-supplied actions at the end. The back button passes the press to the activity's back
 * dispatcher, so the screen behind it does the navigating. A divider appears under the row only
 * while the given scroll state can scroll backward, meaning the content has moved away from its
 * top. The previews render the header inside the app theme with a title only, a title with an
 * icon, and a title, an icon and a text action.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.theme.GarbevioBrowserTheme

@Composable
fun ScreenHeader(
    title: String,
    @DrawableRes icon: Int? = null,
    scrollState: ScrollableState? = null,
    actions: @Composable () -> Unit = { }
) {
    // This is null when no dispatcher owner is in the composition, as in a preview; the back
    // button then does nothing when tapped.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icons and text below, including whatever actions draws, take this color unless they
            // set their own.
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onSecondaryContainer
            ) {
                IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                    // Forward arrow mirrored horizontally to act as a back arrow
                    Icon(
                        modifier = Modifier.scale(scaleX = -1f, scaleY = 1f),
                        painter = painterResource(R.drawable.baseline_arrow_forward_24),
                        contentDescription = "back"
                    )
                }
                // With no icon the title starts right after the back button.
                icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = title,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
                // As the only weighted child it takes all leftover width, which pushes actions to
                // the row's end.
                Text(
                    modifier = Modifier.weight(2f),
                    text = title,
                    style = MaterialTheme.typography.titleLarge
                )
                actions()
            }
        }
        // A null scroll state, or content at its start, gives false and so no divider.
        if (scrollState?.canScrollBackward == true) {
            HorizontalDivider()
        }
    }
}

@Preview
@Composable
fun ScreenHeaderPreviewTitleOnly() {
    GarbevioBrowserTheme {
        ScreenHeader("title")
    }
}

@Preview
@Composable
fun ScreenHeaderPreviewTitleOnlyNight() {
    GarbevioBrowserTheme {
        ScreenHeader("title")
    }
}

@Preview
@Composable
fun ScreenHeaderPreviewTitleAndIcon() {
    GarbevioBrowserTheme {
        ScreenHeader("title", icon = R.drawable.lock_icon)
    }
}

@Preview
@Composable
fun ScreenHeaderPreviewFull() {
    GarbevioBrowserTheme {
        // The trailing lambda is the actions slot.
        ScreenHeader("title", icon = R.drawable.lock_icon) {
            Text(text = "save")
        }
    }
}
