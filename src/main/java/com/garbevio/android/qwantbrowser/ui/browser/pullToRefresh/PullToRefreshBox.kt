/*
 * Lets the content be pulled down past its top through nested scrolling, and calls onRefresh if
 * the pull reaches the threshold when the drag ends. The connection collects only what the content
 * could not scroll itself, gives the pull back first when the finger moves up, and resets when the
 * fling starts. The pull amount is snapshot state, so the progress ring redraws as it changes.
 */
package com.garbevio.android.qwantbrowser.ui.browser.pullToRefresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp

/**
 * Calls [onRefresh] when the content, pulled down while [enabled], is let go after a pull of
 * 80dp or more. A ring shows how far the pull has come.
 */
@Composable
fun PullToRefreshBox(
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: () -> Boolean = { true },
    content: @Composable () -> Unit,
) {
    // The 80 dp threshold in pixels for the current density. At a density of 2.75 that is 220 px.
    val threshold = with(LocalDensity.current) { 80.dp.toPx() }
    // The connection is remembered once, so it reads the latest callbacks through these instead of
    // the ones from the first composition.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentEnabled by rememberUpdatedState(enabled)
    var pulled by remember { mutableFloatStateOf(0f) }
    val connection = remember {
        object : NestedScrollConnection {
            // Pushing back up first takes back the pull.
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (pulled <= 0f || available.y >= 0f) return Offset.Zero
                // Takes back at most what has been pulled. Example: with 100 px pulled, moving up
                // 30 px takes -30 and leaves 70. Moving up 150 px takes -100 and passes the other
                // 50 on to the content.
                val taken = maxOf(available.y, -pulled)
                pulled += taken
                return Offset(0f, taken)
            }

            // What the content could not scroll, at its top, is the pull.
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // Only downward leftovers from a finger drag count, so a fling reaching the top or
                // a disabled box never starts a pull.
                if (available.y <= 0f || source != NestedScrollSource.UserInput || !currentEnabled()) return Offset.Zero
                pulled += available.y
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                // Checked once, as the drag hands over to its fling. Resetting to zero hides the
                // ring, whether or not the pull refreshed.
                if (pulled >= threshold) currentOnRefresh()
                pulled = 0f
                // The whole fling velocity is left to the content.
                return Velocity.Zero
            }
        }
    }
    Box(modifier = modifier.nestedScroll(connection)) {
        content()
        // The ring only shows during a pull, and its progress is capped at 1 once the pull passes
        // the threshold.
        if (pulled > 0f) {
            CircularProgressIndicator(
                progress = { (pulled / threshold).coerceAtMost(1f) },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 16.dp)
                    .size(32.dp),
            )
        }
    }
}
