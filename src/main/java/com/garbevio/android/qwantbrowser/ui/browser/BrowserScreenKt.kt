/*
 * Builds the browser screen from two view models. It collects the current URL, the tab count and
 * the private flag, and uses the URL's state to choose what fills the page area under the
 * hide-on-scroll toolbar. The engine view reports itself through a callback into engineViewHolder.
 * That value then goes back to the toolbar and to the pull-to-refresh check, so both only get an
 * engine view after it has been reported. The trailing toolbar actions are the zap button, the
 * tabs button and the menu button. ToolbarAction is the shared 40dp clickable slot, and every
 * dropdown's open state is local remembered state in its own button.
 */
package com.garbevio.android.qwantbrowser.ui.browser

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbevio.android.qwantbrowser.ext.getActivity
import com.garbevio.android.qwantbrowser.ext.isGarbevioUrl
import com.garbevio.android.qwantbrowser.ext.getGarbevioSERPCategory
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.browser.home.HomePrivateBrowsing
import com.garbevio.android.qwantbrowser.ui.browser.menu.BrowserMenu
import com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.GlobalFeatures
import com.garbevio.android.qwantbrowser.ui.browser.pullToRefresh.PullToRefreshBox
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.HideOnScrollToolbar
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.KeyboardObserver
import com.garbevio.android.qwantbrowser.ui.browser.toolbar.Toolbar
import com.garbevio.android.qwantbrowser.ui.nav.NavDestination
import com.garbevio.android.qwantbrowser.ui.theme.GarbevioTheme
import com.garbevio.android.qwantbrowser.ui.theme.LocalGarbevioTheme
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.TabCounter
import com.garbevio.android.qwantbrowser.ui.zap.ZapButton
import com.garbevio.android.qwantbrowser.R
import kotlinx.coroutines.delay
import mozilla.components.concept.engine.EngineView

/**
 * Browser screen: toolbar, page area and tab actions. openNewTab decides whether a fresh Garbevio tab
 * (normal or private) is opened when the screen first enters composition.
 */
@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalMaterial3Api
@Composable
fun BrowserScreen(
    navigateTo: (NavDestination) -> Unit,
    appViewModel: GarbevioApplicationViewModel = hiltViewModel(),
    viewModel: BrowserScreenViewModel = hiltViewModel(),
    openNewTab: TabOpening = TabOpening.NONE
) {
    // Each collected value recomposes the screen when it changes. currentUrl being null, empty or
    // anything else picks one of the three body branches further down.
    val currentUrl by viewModel.currentUrl.collectAsState()
    val tabCount by viewModel.tabCount.collectAsState()
    val isPrivate by appViewModel.isPrivate.collectAsState()

    // Stays null until BrowserEngineView hands over its view. While it is null, the toolbar gets
    // no engine view and the pull-to-refresh check returns false.
    var engineViewHolder by remember { mutableStateOf<EngineView?>(null) }

    // The constant key means this runs once each time the screen enters composition and never on
    // recomposition. So openNewTab is only acted on then, and NONE opens nothing.
    LaunchedEffect(true) {
        when (openNewTab) {
            TabOpening.NORMAL -> {
                viewModel.openNewGarbevioTab(false)
            }

            TabOpening.PRIVATE -> {
                viewModel.openNewGarbevioTab(true)
            }

            else -> {}
        }
    }

    // This also runs once on entering composition. It reads tabCount when the coroutine starts, so
    // a later drop to zero does not run the safety check again.
    LaunchedEffect(true) {
        if (tabCount == 0) {
            viewModel.openSafetyTabIfNeeded()
        }
    }

    KeyboardObserver(viewModel.toolbarState)

    // The leading actions show only when the toolbar is not focused and the URL is a non-blank,
    // non-Garbevio page other than about:blank. A null URL hides them.
    HideOnScrollToolbar(
        state = viewModel.toolbarState,
        toolbar = {
            Toolbar(
                onTextCommit = {
                    viewModel.commitSearch(
                        term = it,
                        category = currentUrl?.let { url -> getGarbevioSERPCategory(url) },
                    )
                },
                modifier = it,
                toolbarState = viewModel.toolbarState,
                browserIcons = viewModel.browserIcons,
                beforeTextField = { BeforeActions(viewModel) },
                beforeTextFieldVisible = {
                    !viewModel.toolbarState.hasFocus && (currentUrl?.let { url ->
                        url.isNotBlank() && !url.isGarbevioUrl() && url != "about:blank"
                    } ?: false)
                },
                afterTextField = { AfterActions(navigateTo, viewModel, appViewModel) },
                afterTextFieldVisible = { !viewModel.toolbarState.hasFocus },
                onGarbevioIconClicked = { viewModel.goToHomepage() },
            )
        },
        engineView = engineViewHolder,
        modifier = Modifier.fillMaxSize(),
        preventHide = { viewModel.showFindInPage },
    ) { toolbarPaddingModifier ->
        if (currentUrl == null) {
            // With a null URL the body is only a primaryContainer-coloured box. It has no engine
            // view and ignores the toolbar padding modifier.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer
                    )
            )
        } else if (currentUrl == "" && isPrivate) {
            // An empty URL shows the private home only in private mode. For example, currentUrl ""
            // with isPrivate false falls through to the engine branch below.
            HomePrivateBrowsing(modifier = toolbarPaddingModifier)
        } else {
            // Composed only in the engine branch, next to the engine view, and given both view
            // models.
            GlobalFeatures(appViewModel, viewModel)
            // Takes the toolbar padding modifier so the page area is laid out around the toolbar.
            // onRefresh reloads the current URL through the view model.
            PullToRefreshBox(
                onRefresh = {
                    viewModel.reloadUrl()
                },
                modifier = toolbarPaddingModifier,
                // Pull to refresh only when the page is at its top and the engine lets the overscroll through
                enabled = {
                    engineViewHolder?.let {
                        // All three overscroll directions must be allowed. A null
                        // inputResultDetail or a missing engine view yields false. For example, a
                        // page scrolled down by any amount makes canScrollVerticallyUp true, so
                        // pulling is disabled.
                        !it.canScrollVerticallyUp() && it.inputResultDetail?.run {
                            canOverscrollTop() && canOverscrollLeft() && canOverscrollRight()
                        } ?: false
                    } ?: false
                },
            ) {
                // Storing the view in remembered state recomposes HideOnScrollToolbar with the new
                // engineView.
                BrowserEngineView(viewModel) { view -> engineViewHolder = view }
            }
        }
    }
}

/**
 * A 40dp-wide, full-height button slot with an unbounded 20dp ripple and the Button role. Padding
 * comes after combinedClickable, so the whole 40dp box takes touches while the content is inset by
 * 8dp. A null onLongClick leaves long press unhandled.
 */
@Composable
fun ToolbarAction(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Remembered so the same interaction source, and so the ripple state, survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .width(40.dp)
            .fillMaxHeight()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(false, 20.dp),
                enabled = true,
                role = Role.Button,
                onLongClick = onLongClick,
                onClick = onClick
            )
            .padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@ExperimentalMaterial3Api
@Composable
fun AfterActions(
    navigateTo: (NavDestination) -> Unit,
    viewModel: BrowserScreenViewModel,
    appViewModel: GarbevioApplicationViewModel
) {
    // Read through .value at composition, so the zap callback uses the privacy flag from the most
    // recent composition.
    val isPrivate = appViewModel.isPrivate.collectAsState().value
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // A new Garbevio tab opens only when the zap callback reports true.
        ZapButton(appViewModel) { quit ->
            if (quit) {
                // The new tab keeps the app's current privacy mode.
                viewModel.openNewGarbevioTab(isPrivate)
            }
        }
        // The order in this Row sets the left-to-right order of zap, tabs and menu.
        TabsButton(navigateTo, viewModel)
        BrowserMenuButton(
            navigateTo = navigateTo,
            viewModel = viewModel,
            appViewModel = appViewModel
        )
    }
}

private fun goBack(viewModel: BrowserScreenViewModel) {
    viewModel.goBack()
}

private fun goForward(viewModel: BrowserScreenViewModel) {
    viewModel.goForward()
}

@Composable
fun ExitButton(
    appViewModel: GarbevioApplicationViewModel,
) {
    val zapOnQuit by appViewModel.zapOnQuit.collectAsState()
    val context = LocalContext.current
    // May give null. Every quit call below uses a safe call, so a missing activity makes the tap
    // do nothing.
    val activity = context.getActivity()
    // When zapOnQuit is set, the app zaps with fromQuit = true and quits only if the callback
    // reports true. Otherwise it quits at once.
    ToolbarAction(
        onClick = {
            if (zapOnQuit) appViewModel.zap(fromQuit = true) { quit -> if (quit) activity?.quit() }
            else activity?.quit()
        },
        content = {
            Icon(
                painter = painterResource(id = R.drawable.icons_close),
                contentDescription = "Close app",
                tint = GarbevioTheme.color.icon,
            )
        }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@ExperimentalMaterial3Api
@Composable
fun TabsButton(
    navigateTo: (NavDestination) -> Unit,
    viewModel: BrowserScreenViewModel,
) {
    val tabCount by viewModel.tabCount.collectAsState()
    // A long press opens this, and dismissing or choosing any item closes it.
    var showTabsDropdown by remember { mutableStateOf(false) }
    // Private mode comes from the theme composition local here, not from appViewModel.
    val privateMode = LocalGarbevioTheme.current.private
    var pinBadgeVisibility by remember { mutableStateOf(false) }
    // Restarts whenever privateMode or toolbar visibility changes. The pin badge appears 200ms
    // after both are true and hides at once otherwise. If the toolbar hides within those 200ms,
    // the effect is cancelled before the badge is set, so it stays hidden.
    LaunchedEffect(privateMode, viewModel.toolbarState.visible) {
        if (privateMode && viewModel.toolbarState.visible) {
            delay(200)
            pinBadgeVisibility = true
        } else {
            pinBadgeVisibility = false
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    // A tap logs a tray event and goes to the Tabs destination, and a long press opens the
    // dropdown. Unlike ToolbarAction, this box has only 6dp of horizontal padding.
    Box(
        Modifier
            .width(40.dp)
            .fillMaxHeight()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = ripple(false, 20.dp),
                enabled = true,
                role = Role.Button,
                onLongClick = { showTabsDropdown = true },
                onClick = {
                    viewModel.piwik.event("Tab", "Tap", "Open tray")
                    navigateTo(NavDestination.Tabs)
                }
            )
            .padding(horizontal = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        BadgedBox(
            badge = {
                if (pinBadgeVisibility) {
                    // An 18dp pin badge, pushed 4dp left and 2dp down, with a primaryContainer
                    // ring.
                    Badge(
                        modifier = Modifier
                            .size(18.dp)
                            .offset(x = (-4).dp, y = 2.dp)
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.primaryContainer,
                                shape = CircleShape
                            ),
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.primaryContainer,
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.icon_pin),
                            contentDescription = stringResource(id = R.string.private_pin_content_desc),
                            tint = MaterialTheme.colorScheme.primaryContainer,
                            modifier = Modifier.padding(3.dp)
                        )
                    }
                }
            },
            modifier = Modifier.size(40.dp)
        ) {
            // Shows the collected tab count.
            TabCounter(tabCount)
        }
        // Opened only by the long press above, with a minimum width of 240dp.
        Dropdown(
            expanded = showTabsDropdown,
            onDismissRequest = { showTabsDropdown = false },
            modifier = Modifier.defaultMinSize(minWidth = 240.dp),
        ) {
            // Closes the current tab and then closes the dropdown.
            DropdownItem(
                text = stringResource(id = R.string.browser_close_tab),
                trailingIconId = R.drawable.icons_close,
                onClick = {
                    viewModel.closeCurrentTab()
                    showTabsDropdown = false
                }
            )
            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
            // Always opens a normal tab, whatever the current privacy mode.
            DropdownItem(
                text = stringResource(id = R.string.browser_new_tab),
                trailingIconId = R.drawable.icons_add_tab,
                onClick = {
                    viewModel.openNewGarbevioTab(privateMode = false)
                    showTabsDropdown = false
                },
            )
            // Always opens a private tab, whatever the current privacy mode.
            DropdownItem(
                text = stringResource(id = R.string.browser_new_tab_private),
                trailingIconId = R.drawable.icons_privacy_mask,
                onClick = {
                    viewModel.openNewGarbevioTab(privateMode = true)
                    showTabsDropdown = false
                },
            )
        }
    }
}

@ExperimentalMaterial3Api
@Composable
fun BrowserMenuButton(
    navigateTo: (NavDestination) -> Unit,
    viewModel: BrowserScreenViewModel,
    appViewModel: GarbevioApplicationViewModel
) {
    // Holds the button and its menu in one TopStart box, so the menu is composed in the same
    // parent as its button.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Remembered inside the Box, so the open state lasts across recompositions of this button.
        var showDropdown by remember { mutableStateOf(false) }
        // A tap logs the menu event before opening the menu. This button has no long-press action.
        ToolbarAction(
            onClick = {
                viewModel.piwik.event("Menu", "Tap", "Omnibar")
                showDropdown = true
            },
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.icons_more),
                    contentDescription = stringResource(id = R.string.browser_menu_content_desc),
                    tint = GarbevioTheme.color.icon
                )
            }
        )
        // Dismissing the menu only resets the local flag. Navigation and both view models are
        // passed through to the menu.
        BrowserMenu(
            expanded = showDropdown,
            onDismiss = { showDropdown = false },
            navigateTo = navigateTo,
            viewModel = viewModel,
            appViewModel,
        )
    }
}
