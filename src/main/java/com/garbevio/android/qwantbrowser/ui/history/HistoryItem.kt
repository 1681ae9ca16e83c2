/*
 * Shows one browsing-history visit as a full-width row with its title, its URL and a site icon
 * from the given BrowserIcons. Tapping the row reports the visit to the caller. When menu items
 * are given, a trailing button opens a dropdown of them. The open or closed state of that dropdown
 * is kept inside each row.
 */
package com.garbevio.android.qwantbrowser.ui.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garbevio.android.qwantbrowser.ui.browser.suggest.WebsiteRowWithIcon
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem

import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.concept.storage.VisitInfo

/**
 * Tapping the row calls onItemSelected with the visit and false. With the default empty menuItems,
 * no menu button is drawn.
 */
@Composable
fun HistoryItem(
        visit: VisitInfo,
        browserIcons: BrowserIcons,
        onItemSelected: (VisitInfo, Boolean) -> Unit,
        modifier: Modifier = Modifier,
        menuItems: List<MenuItem> = listOf(),
) {
    // The state is remembered per row, so the dropdown stays open across recompositions until it
    // is dismissed or an entry is chosen.
    var showMenu by remember { mutableStateOf(false) }

    // clickable comes before padding, so the 16dp start inset is also part of the tappable area.
    WebsiteRowWithIcon(
            title = visit.title,
            subtitle = visit.url,
            model = browserIcons,
            modifier = modifier
                    .fillMaxWidth()
                    .clickable { onItemSelected(visit, false) }
                    .padding(start = 16.dp),
            actions = {
                if (menuItems.isNotEmpty()) {
                    // The Box gives the dropdown the button as its anchor.
                    Box(contentAlignment = Alignment.TopStart) {
                        IconButton(onClick = {showMenu = true}) {
                            Icon(
                                    imageVector = Icons.Filled.MoreVert,
                                    contentDescription = null,
                                    tint = MaterialTheme.colorScheme.onSurface
                            )
                        }

                        // The dropdown is only visible while showMenu is true. A dismiss request,
                        // such as a tap outside it, sets showMenu back to false.
                        Dropdown(
                                expanded = showMenu,
                                onDismissRequest = { showMenu = false }
                        ) {
                            // Each entry runs its own action first and then closes the menu.
                            menuItems.forEach { item ->
                                DropdownItem(
                                        text = item.label,
                                        iconRes = item.icon,
                                        onClick = {
                                            item.onClick()
                                            showMenu = false
                                        }
                                )
                            }
                        }
                    }
                }
            }
    )
}
