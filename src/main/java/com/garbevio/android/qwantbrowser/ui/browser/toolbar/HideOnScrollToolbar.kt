package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import mozilla.components.concept.engine.EngineView

/**
 * Lays the [toolbar] over the [content], at the top or the bottom as the preferences say. The
 * content gets a modifier that keeps it clear of the toolbar's row while the toolbar is visible.
 * When the preferences ask for it, scrolling the page down hides the toolbar (unless [preventHide]
 * or the field has focus) and scrolling up shows it again.
 */
@Composable
fun HideOnScrollToolbar(
    state: BrowserToolbarState,
    toolbar: @Composable (Modifier) -> Unit,
    engineView: EngineView?,
    modifier: Modifier = Modifier,
    preventHide: () -> Boolean = { false },
    content: @Composable (Modifier) -> Unit,
) {
    val toolbarPosition by state.toolbarPosition.collectAsState()
    val currentEngineView by rememberUpdatedState(engineView)
    val currentPreventHide by rememberUpdatedState(preventHide)
    val scrollConnection = remember(state) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (state.hideOnScroll.value) {
                    if (available.y > 0) {
                        state.updateVisibility(true)
                    } else if (available.y < 0 && !state.hasFocus && !currentPreventHide() &&
                        currentEngineView?.canScrollVerticallyDown() == true
                    ) {
                        state.updateVisibility(false)
                    }
                }
                return Offset.Zero
            }
        }
    }
    val atBottom = toolbarPosition == ToolbarPosition.BOTTOM
    val toolbarRowHeight = if (state.visible) 56.dp else 0.dp
    Box(modifier = modifier.nestedScroll(scrollConnection)) {
        content(
            if (atBottom) Modifier.padding(bottom = toolbarRowHeight) else Modifier.padding(top = toolbarRowHeight),
        )
        AnimatedVisibility(
            visible = state.visible,
            modifier = Modifier.align(if (atBottom) Alignment.BottomCenter else Alignment.TopCenter),
            enter = expandVertically(expandFrom = if (atBottom) Alignment.Bottom else Alignment.Top),
            exit = shrinkVertically(shrinkTowards = if (atBottom) Alignment.Bottom else Alignment.Top),
        ) {
            toolbar(Modifier)
        }
    }
}
