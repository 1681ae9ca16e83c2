/*
 * Shows the open tabs of one mode, normal or private, as a list or a grid depending on the
 * tabsView preference. From here the user can switch mode, select or close a tab, open a new one,
 * or close all tabs of the shown mode. Only the chosen mode is kept as local state; tab lists,
 * selection and layout arrive as StateFlows from TabsScreenViewModel. Mode switches, selecting,
 * closing and new or close-all requests log a tap event through the view model first. The shown
 * mode is pushed to the app view model so the theme follows it, and it is handed back to the
 * selected tab's privacy when the screen leaves composition.
 */
package com.garbevio.android.qwantbrowser.ui.tabs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.PrivacyMode
import com.garbevio.android.qwantbrowser.ui.browser.TabOpening
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem
import com.garbevio.android.qwantbrowser.ui.widgets.ScreenHeader
import com.garbevio.android.qwantbrowser.ui.widgets.TabCounter
import mozilla.components.browser.state.state.TabSessionState

@Composable
fun TabsScreen(
    onOpen: (TabOpening) -> Unit,
    appViewModel: GarbevioApplicationViewModel,
    viewModel: TabsScreenViewModel = hiltViewModel(),
) {
    // Opens on the selected tab's mode.
    var isPrivate by remember { mutableStateOf(appViewModel.isPrivate.value) }
    // Both lists are collected though only one is listed at a time, because the normal-mode button
    // always shows the normal-tab count.
    val normalTabs by viewModel.normalTabs.collectAsState()
    val privateTabs by viewModel.privateTabs.collectAsState()
    // Compared with each tab's id to mark the highlighted row or card; a null id marks none.
    val selectedTabId by viewModel.selectedTabId.collectAsState()
    // Starts as GRID until preferences load in the view model, so the first frame can be a grid
    // before a saved LIST layout takes over.
    val tabsView by viewModel.tabsView.collectAsState()
    // Switching isPrivate only swaps which collected list is rendered; nothing is reloaded.
    val tabs = if (isPrivate) privateTabs else normalTabs
    // The app (its theme) takes the mode of the tabs shown while this screen is open.
    DisposableEffect(isPrivate) {
        appViewModel.setPrivacyMode(if (isPrivate) PrivacyMode.PRIVATE else PrivacyMode.NORMAL)
        // Keyed on isPrivate, so each switch first disposes, resetting to SELECTED_TAB_PRIVACY,
        // and then sets the new mode; leaving the screen ends on the reset.
        onDispose { appViewModel.setPrivacyMode(PrivacyMode.SELECTED_TAB_PRIVACY) }
    }

    // Logs the switch, then changes local state, which reruns the DisposableEffect and swaps the
    // shown list.
    val showMode = { private: Boolean ->
        viewModel.tap(if (private) "Private tabs" else "Normal tabs")
        isPrivate = private
    }
    // Makes the tab current, then calls onOpen with TabOpening.NONE, unlike the new-tab button,
    // which passes NORMAL or PRIVATE.
    val onSelect = { tab: TabSessionState ->
        viewModel.tap("Select")
        viewModel.selectTab(tab)
        onOpen(TabOpening.NONE)
    }
    // Closing stays on this screen; the tab disappears once the store's list updates.
    val onClose = { tab: TabSessionState ->
        viewModel.tap("Close")
        viewModel.closeTab(tab)
    }

    // One composable renders a tab for both layouts, picking TabRow or TabGrid from tabsView, so
    // the list and grid branches below share selection and callbacks.
    val tabItem = @Composable { tab: TabSessionState, modifier: Modifier ->
        val selected = tab.id == selectedTabId
        if (tabsView == TabsViewOption.LIST) {
            TabRow(tab, selected, viewModel, { onSelect(tab) }, { onClose(tab) }, modifier)
        } else {
            TabGrid(tab, selected, viewModel, { onSelect(tab) }, { onClose(tab) }, modifier)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(title = stringResource(R.string.tabs_screen_title)) {
            // Each mode button draws its indicator only when its mode is shown; the normal button
            // also carries the live normal-tab count.
            ModeButton(selected = !isPrivate, onClick = { showMode(false) }) {
                Box(Modifier.size(24.dp)) { TabCounter(normalTabs.size) }
            }
            ModeButton(
                selected = isPrivate,
                onClick = { showMode(true) },
                content = `ComposableSingletons$TabsScreenKt`.lambda_1,
            )
            // The new tab follows the mode being shown: PRIVATE while private tabs are listed,
            // NORMAL otherwise.
            IconButton(
                onClick = {
                    viewModel.tap(if (isPrivate) "New private tab" else "New tab")
                    onOpen(if (isPrivate) TabOpening.PRIVATE else TabOpening.NORMAL)
                },
                content = `ComposableSingletons$TabsScreenKt`.lambda_2,
            )
            Box(contentAlignment = Alignment.TopStart) {
                // Menu visibility is local to this Box and starts closed whenever the Box enters
                // composition.
                var showMenu by remember { mutableStateOf(false) }
                IconButton(onClick = { showMenu = true }, content = `ComposableSingletons$TabsScreenKt`.lambda_3)
                Dropdown(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                    // Close all removes only tabs of the shown mode; the other mode's tabs stay
                    // open.
                    DropdownItem(
                        text = stringResource(R.string.tabs_close_all),
                        onClick = {
                            viewModel.tap("Close all")
                            viewModel.closeAllTabs(isPrivate)
                            showMenu = false
                        },
                        iconRes = R.drawable.icons_close,
                    )
                }
            }
        }

        if (tabsView == TabsViewOption.LIST) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keyed by tab id, so items keep their state and animateItem can animate
                // insertions, removals and moves as tabs change.
                items(tabs, key = { it.id }) { tabItem(it, Modifier.animateItem()) }
            }
        } else {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(150.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(tabs, key = { it.id }) { tabItem(it, Modifier.animateItem()) }
            }
        }
    }
}

/**
 * An icon button for one mode, with a 24dp-wide indicator below it that animates in and out with
 * selected.
 */
@Composable
private fun ModeButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(onClick = onClick, content = content)
        AnimatedVisibility(
            visible = selected,
            modifier = Modifier.width(24.dp),
            content = `ComposableSingletons$TabsScreenKt`.lambda_4,
        )
    }
}
