/*
 * Builds the browser's dropdown from the selected tab's content in the store. The top row switches
 * on that content: back and forward follow the tab's history, the bookmark button becomes add or
 * delete depending on a repository check, and the loading flag picks stop or reload. Menu choices
 * go through act, which runs the action and then closes the menu. Screens are reached through
 * navigateTo, and find in page only sets the view model's flag.
 */
package com.garbevio.android.qwantbrowser.ui.browser.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.browser.BrowserScreenViewModel
import com.garbevio.android.qwantbrowser.ui.browser.ExitButton
import com.garbevio.android.qwantbrowser.ui.nav.NavDestination
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.lib.state.ext.observeAsComposableState

/**
 * The browser's menu: a row acting on the page (back, forward, bookmark, stop or reload, exit),
 * then the other screens and find in page. Every choice closes it.
 */
@Composable
fun BrowserMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    navigateTo: (NavDestination) -> Unit,
    viewModel: BrowserScreenViewModel,
    appViewModel: GarbevioApplicationViewModel,
) {
    // Recomposes when the selected tab's content changes, and is null when no tab is selected.
    val content by viewModel.store.observeAsComposableState { it.selectedTab?.content }
    val url = content?.url
    // Read again at each opening, as bookmarks also change on their own screen.
    val bookmarked by produceState(false, expanded, url) {
        // Restarts when the menu opens or closes or when the URL changes. With no URL the answer
        // is false without asking the repository.
        value = url != null && viewModel.isBookmarked(url)
    }
    // The action runs before onDismiss, so a failing action leaves the menu open.
    val act: (() -> Unit) -> Unit = { action ->
        action()
        onDismiss()
    }
    Dropdown(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.defaultMinSize(minWidth = 240.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled when the tab cannot go back or no tab is selected.
            IconButton(
                onClick = { act(viewModel::goBack) },
                enabled = content?.canGoBack == true,
                content = `ComposableSingletons$BrowserMenuKt`.lambda_1,
            )
            // Disabled on the same terms as back, but for forward history.
            IconButton(
                onClick = { act(viewModel::goForward) },
                enabled = content?.canGoForward == true,
                content = `ComposableSingletons$BrowserMenuKt`.lambda_2,
            )
            // bookmarked starts false, so the add button shows until the check returns, and after
            // each change of URL or opening state.
            if (bookmarked) {
                IconButton(
                    onClick = { act(viewModel::deleteBookmark) },
                    content = `ComposableSingletons$BrowserMenuKt`.lambda_3,
                )
            } else {
                // Enabled only while a tab is selected, because adding needs its URL.
                IconButton(
                    onClick = { act(viewModel::addBookmark) },
                    enabled = url != null,
                    content = `ComposableSingletons$BrowserMenuKt`.lambda_4,
                )
            }
            // Stop while the tab loads. Reload otherwise, including when no tab is selected.
            if (content?.loading == true) {
                IconButton(
                    onClick = { act(viewModel::stop) },
                    content = `ComposableSingletons$BrowserMenuKt`.lambda_5,
                )
            } else {
                IconButton(
                    onClick = { act(viewModel::reloadUrl) },
                    content = `ComposableSingletons$BrowserMenuKt`.lambda_6,
                )
            }
            // Not wrapped in act, so this row does not close the menu after it.
            ExitButton(appViewModel)
        }
        HorizontalDivider()
        // Each screen link passes its destination to navigateTo and then closes the menu.
        DropdownItem(
            text = stringResource(R.string.browser_menu_tabs),
            onClick = { act { navigateTo(NavDestination.Tabs) } },
        )
        DropdownItem(
            text = stringResource(R.string.browser_menu_history),
            onClick = { act { navigateTo(NavDestination.History) } },
        )
        DropdownItem(
            text = stringResource(R.string.browser_menu_bookmarks),
            onClick = { act { navigateTo(NavDestination.Bookmarks) } },
        )
        // Only sets the view model's flag, which the engine view's find in page feature reads.
        DropdownItem(
            text = stringResource(R.string.browser_menu_find_in_page),
            onClick = { act { viewModel.showFindInPage = true } },
        )
        DropdownItem(
            text = stringResource(R.string.browser_menu_preferences),
            onClick = { act { navigateTo(NavDestination.Preferences) } },
        )
    }
}
