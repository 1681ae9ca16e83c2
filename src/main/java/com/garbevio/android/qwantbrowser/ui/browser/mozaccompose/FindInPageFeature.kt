/*
 * A find-in-page bar for the selected browser tab, built from state observed in the BrowserStore.
 * Each edit to the text field runs a search on the tab's engine session. The latest find result
 * drives a match counter and previous and next buttons. Visibility follows enabled(), and while
 * the bar is shown the back key closes it. Closing calls onDismiss, empties the text and clears
 * the highlighted matches. Every engine call goes through the observed session, so nothing happens
 * when there is no selected tab or session.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.EngineView
import mozilla.components.lib.state.ext.observeAsComposableState

@Composable
fun FindInPageFeature(
    engineView: EngineView,
    store: BrowserStore,
    enabled: () -> Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) = with(LocalDensity.current) {
    // The session is held as composable state, so switching tabs sends later find calls to the new
    // tab's session.
    val engineSessionState = store.observeAsComposableState {
        it.selectedTab?.engineState?.engineSession
    }
    // Only the most recent result is used, and it stays null until a search reports one, which
    // hides the counter and arrows.
    val findResultState = store.observeAsComposableState {
        it.selectedTab?.content?.findResults?.lastOrNull()
    }
    var searchText by remember { mutableStateOf("") }
    // Keyed on onDismiss and the session state, so the close action always reaches the current
    // callback and session.
    val onCloseClick = remember(onDismiss, engineSessionState) {
        {
            onDismiss()
            searchText = ""
            engineSessionState.value?.clearFindMatches()
        }
    }
    // Reserve room for the 56dp find bar while it is shown, and give it back once it is closed
    val shown = enabled()
    // Keyed on the Density receiver as well, so the pixel height is recomputed when density
    // changes; at density 2.0, 56dp gives 112px.
    LaunchedEffect(shown, this) {
        engineView.setDynamicToolbarMaxHeight(if (shown) 56.dp.roundToPx() else 0)
    }

    BackHandler(enabled = enabled()) { onCloseClick() }
    AnimatedVisibility(visible = enabled(), modifier = modifier) {
        val focus = remember { FocusRequester() }
        // Runs each time the content enters composition, so the field takes focus every time the
        // bar appears.
        LaunchedEffect(true) {
            focus.requestFocus()
        }

        TextField(
            value = searchText,
            onValueChange = { newValue ->
                searchText = newValue
                engineSessionState.value?.findAll(searchText)
            },
            shape = RectangleShape,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(MaterialTheme.colorScheme.primaryContainer)
                .focusRequester(focus),
            trailingIcon = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    findResultState.value?.run {
                        Text(
                            text = if (numberOfMatches > 0) {
                                "${activeMatchOrdinal + 1}/$numberOfMatches"
                            } else {
                                "$activeMatchOrdinal/$numberOfMatches"
                            }
                        )
                        IconButton(
                            onClick = {
                                engineSessionState.value?.findNext(false)
                            }
                        ) {
                            findPreviousIcon()
                        }
                        IconButton(
                            onClick = {
                                engineSessionState.value?.findNext(true)
                            }
                        ) {
                            findNextIcon()
                        }
                    }
                    // This button sits outside the result block, so closing stays possible before
                    // any result exists.
                    IconButton(
                        onClick = { onCloseClick() }
                    ) {
                        closeIcon()
                    }
                }
            }
        )
    }
}
