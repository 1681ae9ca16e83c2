package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.ui.browser.suggest.Suggest

import mozilla.components.browser.icons.BrowserIcons

/**
 * Toolbar component that displays a progress bar and an input field to enter an url.
 * This toolbar also hosts the suggestions of [Suggest], shown while the input field has focus.
 *
 * Finally, [beforeTextField] and [afterTextField] can be used to display content before/after the input field.
 *
 * @param[onTextCommit] is a listener triggered when a text is validated or a suggestion is selected.
 * @param[modifier] is a compose modifier.
 * @param[toolbarState] holds the state of the toolbar.
 * @param[browserIcons] is a provider of favicons.
 * @param[beforeTextField] is a composable function that can display content before the input field.
 * @param[beforeTextFieldVisible] is a lambda that determines whether the [beforeTextField] is visible and occupies space.
 * @param[afterTextField] is a composable function that can display content after the input field.
 * @param[afterTextFieldVisible] is a lambda that determines whether the [afterTextField] is visible and occupies space.
 * @param[animationDurationMs] the duration of the animation when [beforeTextField] and [afterTextField]
 * expand or shrink.
 * @param[animationEasing] the easing of the animation when [beforeTextField] and [afterTextField]
 * expand or shrink.
 * @param[onGarbevioIconClicked] is a listener passed to the input field for clicks on the Garbevio icon.
 */
@Composable
fun Toolbar(
    onTextCommit: (String) -> Unit,
    modifier: Modifier = Modifier,
    toolbarState: BrowserToolbarState,
    browserIcons: BrowserIcons,
    beforeTextField: @Composable () -> Unit = {},
    beforeTextFieldVisible: () -> Boolean = { true },
    afterTextField: @Composable () -> Unit = {},
    afterTextFieldVisible: () -> Boolean = { true },
    animationDurationMs: Int = 400,
    animationEasing: Easing = FastOutSlowInEasing,
    onGarbevioIconClicked: () -> Unit = {},
) {
    val toolbarPosition by toolbarState.toolbarPosition.collectAsState()
    val loadingProgress by toolbarState.loadingProgress.collectAsState()
    val suggestions by toolbarState.suggestions.collectAsState()
    // Recomputed whenever focus or the suggestion map changes. This is the same test
    // ToolbarSuggest uses, so the divider is hidden exactly while the suggestion list is shown.
    val hasSuggestions = remember(toolbarState.hasFocus, suggestions) {
        toolbarState.hasFocus && suggestions.values.any {
            it.isNotEmpty()
        }
    }
    // The start padding drops to 0 while beforeTextField is shown and the field is unfocused. It
    // uses the same duration and easing as the AnimatedVisibility below, so the padding and the
    // slot width change together.
    val toolbarTextFieldPaddingStart by animateDpAsState(
        targetValue = if (beforeTextFieldVisible() && !toolbarState.hasFocus) {
            0.dp
        } else {
            8.dp
        },
        animationSpec = tween(animationDurationMs, easing = animationEasing),
        label = "toolbarTextFieldPaddingStart",
    )
    // OpenTabSuggestion commits its url, or its title when the url is null. If both are null,
    // nothing is committed.
    val onSuggestionClicked: (Suggestion) -> Unit = remember(onTextCommit, toolbarState) {
        { suggestion: Suggestion ->
            when (suggestion) {
                is Suggestion.SelectTabSuggestion -> onTextCommit(suggestion.url)
                is Suggestion.SearchSuggestion -> onTextCommit(suggestion.text)
                is Suggestion.BrandSuggestion -> {
                    // The brand click is reported to datahub before the url is committed.
                    toolbarState.datahub.brandSuggestClicked(suggestion)
                    onTextCommit(suggestion.url)
                }
                is Suggestion.OpenTabSuggestion -> suggestion.url?.let {
                    onTextCommit(it)
                } ?: suggestion.title?.let {
                    onTextCommit(it)
                }
            }
        }
    }
    Column(modifier = modifier) {
        // At the bottom, the order is suggestions, progress bar, divider, then the input row. The
        // TOP branch mirrors this order, so suggestions always grow away from the screen edge and
        // the progress bar sits against the content.
        if (toolbarPosition == ToolbarPosition.BOTTOM) {
            // The only weighted child of the Column, so it takes all the height left after the
            // fixed 56dp row and the bars. The weight value itself is never compared with another
            // child.
            ToolbarSuggest(
                state = toolbarState,
                icons = browserIcons,
                onSuggestionClicked = onSuggestionClicked,
                modifier = Modifier
                    .weight(2f, true),
            )
            ToolbarProgressBar(state = toolbarState)
            // The divider appears only when loading is complete (progress exactly 1.0f) and no
            // suggestions are shown. During a load, the progress bar separates the toolbar from
            // the page instead.
            if (!hasSuggestions && loadingProgress == 1.0f) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
        }
        // Remembered so the clickable keeps one interaction source across recompositions. With
        // indication set to null, a tap anywhere on the row focuses the input without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = MaterialTheme.colorScheme.primaryContainer)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = {
                        toolbarState.updateFocus(true)
                    },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onPrimaryContainer,
            ) {
                // This slot collapses toward the start edge. The after slot uses the default
                // shrink direction.
                AnimatedVisibility(
                    visible = beforeTextFieldVisible(),
                    enter = expandHorizontally(
                        animationSpec = tween(animationDurationMs, easing = animationEasing),
                    ),
                    exit = shrinkHorizontally(
                        animationSpec = tween(animationDurationMs, easing = animationEasing),
                        shrinkTowards = Alignment.Start,
                    ),
                    content = { beforeTextField() },
                )
                ToolbarInput(
                    state = toolbarState,
                    onTextCommit = onTextCommit,
                    modifier = Modifier
                        .weight(2f, true)
                        .padding(
                            start = toolbarTextFieldPaddingStart,
                            top = 8.dp,
                            end = 8.dp,
                            bottom = 8.dp,
                        ),
                    onGarbevioIconClicked = onGarbevioIconClicked,
                )
                AnimatedVisibility(
                    visible = afterTextFieldVisible(),
                    enter = expandHorizontally(
                        animationSpec = tween(animationDurationMs, easing = animationEasing),
                    ),
                    exit = shrinkHorizontally(
                        animationSpec = tween(animationDurationMs, easing = animationEasing),
                    ),
                    content = { afterTextField() },
                )
            }
        }
        if (toolbarPosition == ToolbarPosition.TOP) {
            // Mirror of the BOTTOM branch: the divider comes before the progress bar here, so it
            // lies directly under the input row.
            if (!hasSuggestions && loadingProgress == 1.0f) {
                HorizontalDivider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.outline,
                )
            }
            ToolbarProgressBar(state = toolbarState)
            ToolbarSuggest(
                state = toolbarState,
                icons = browserIcons,
                onSuggestionClicked = onSuggestionClicked,
                modifier = Modifier
                    .weight(2f, true),
            )
        }
    }
}

@Composable
private fun ToolbarProgressBar(
    state: BrowserToolbarState,
) {
    val loadingProgress by state.loadingProgress.collectAsState()
    ProgressBar(
        progress = loadingProgress,
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp),
    )
}

@Composable
private fun ToolbarSuggest(
    state: BrowserToolbarState,
    icons: BrowserIcons,
    onSuggestionClicked: (Suggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    val toolbarPosition by state.toolbarPosition.collectAsState()
    val suggestions by state.suggestions.collectAsState()
    // When this is false nothing is emitted, so the weighted slot in Toolbar stays empty.
    if (state.hasFocus && suggestions.values.any { it.isNotEmpty() }) {
        // Focus is dropped after a selection. That makes hasFocus false, which hides this list and
        // brings the divider back.
        val onSuggestionSelected: (Suggestion) -> Unit = remember(onSuggestionClicked, state) {
            { suggestion ->
                onSuggestionClicked(suggestion)
                state.updateFocus(false)
            }
        }
        // Places the cursor after the inserted text: for "garbevio" the selection is TextRange(8), an
        // empty range at the end.
        val onTextChange: (String) -> Unit = remember(state) {
            { url ->
                state.updateText(
                    TextFieldValue(
                        url,
                        selection = TextRange(url.length),
                    ),
                )
            }
        }
        // The background is a fixed white, not a color from MaterialTheme.
        Suggest(
            suggestions = suggestions,
            onSuggestionSelected = onSuggestionSelected,
            onTextChange = onTextChange,
            toolbarPosition = toolbarPosition,
            browserIcons = icons,
            modifier = modifier
                .background(
                    color = Color.White,
                ),
        )
    }
}
