/*
 * Compose toolbar button that calls appViewModel.zap, drawn either as a looping animated icon or a
 * plain icon. ZapButton reads a highlight preference (default true) and listens for changes to it.
 * While that flag is set and the view model reports history, it shows AnimatedZapButton, whose
 * click first stores false, which switches the UI to StaticZapButton through the listener, and
 * then zaps. A successful zap shows a snackbar, and every result is passed on to onZap.
 * AnimatedZapButton runs runAnimation in a LaunchedEffect, which flips two shared state flags that
 * pick the painter.
 */
package com.garbevio.android.qwantbrowser.ui.zap

import android.content.SharedPreferences
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.browser.ToolbarAction
import com.garbevio.android.qwantbrowser.ui.theme.LocalGarbevioTheme
import kotlinx.coroutines.delay

@Composable
fun ZapButton(appViewModel: GarbevioApplicationViewModel, source: String = "Toolbar", onZap: ((Boolean) -> Unit)? = null) {
    val ctx = LocalContext.current
    val keyHighlight = stringResource(R.string.pref_key_zap_highlight)
    val prefs = remember { PreferenceManager.getDefaultSharedPreferences(ctx) }
    // The preference is read only once here; later changes reach this state only through the
    // listener below.
    val hasHighlight = remember { mutableStateOf(prefs.getBoolean(keyHighlight, true)) }
    val hasHistory = appViewModel.hasHistory.collectAsState()
    // Remembered so the same instance is registered and later unregistered; the effect removes it
    // on dispose so a discarded button stops writing state.
    val listener = remember(keyHighlight) {
        SharedPreferences.OnSharedPreferenceChangeListener { pref, key ->
            when (key) {
                keyHighlight -> hasHighlight.value = pref.getBoolean(keyHighlight, true)
            }
        }
    }
    DisposableEffect(prefs) {
        prefs.registerOnSharedPreferenceChangeListener(listener)

        onDispose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
    val snackText = stringResource(id = R.string.cleardata_done)
    // The outer remember holds a lambda, rebuilt only when one of its keys changes.
    val doZap = remember(appViewModel, source, snackText, onZap) { {
        appViewModel.zap(source) {
            if (it) {
                appViewModel.showSnackbar(snackText)
            }
            onZap?.invoke(it)
        }
    }}
    // The == true test treats any value other than true as no history.
    if (hasHighlight.value && hasHistory.value == true)
        AnimatedZapButton(remember(prefs, keyHighlight, doZap) { {
            // Clearing the flag fires the listener, so the next recomposition shows the static
            // button and the animation appears only until the first press.
            prefs.edit {
                putBoolean(keyHighlight, false)
            }

            doZap()
        }})
    else
        StaticZapButton(doZap)
}

@Composable
fun StaticZapButton(zap: () -> Unit) {
    ToolbarAction(onClick = { zap() }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_zap),
            contentDescription = stringResource(id = R.string.history_clear)
        )
    }
}

@Composable
fun AnimatedZapButton(zap: () -> Unit) {
    val animatedAtEnd = remember { mutableStateOf(false) }
    val showStatic = remember { mutableStateOf(true) }

    val theme = LocalGarbevioTheme.current
    val animatedImage = AnimatedImageVector.animatedVectorResource(theme.icons.zapAnimated)
    // The painter animates forward when atEnd becomes true and back to the start when it becomes
    // false.
    val iconAnimated = rememberAnimatedVectorPainter(animatedImage, animatedAtEnd.value)
    val iconStatic = painterResource(theme.icons.zap)
    // Always 0; runAnimation copies it into its own counter.
    val runCount = remember { 0 }

    // Run the animation here
    LaunchedEffect(animatedImage) {
        // Restarts when the theme's animated icon changes and is cancelled when this leaves
        // composition, which is the only way the endless loop stops.
        runAnimation(runCount, animatedImage, animatedAtEnd, showStatic)
    }

    Box(contentAlignment = Alignment.Center,
        modifier = Modifier
            .width(40.dp)
            .fillMaxHeight()
            .clickable { zap() }
    ) {
        if (showStatic.value) {
            Image(
                painter = iconStatic, contentDescription = "zap",
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
            )
        } else {
            Image(
                painter = iconAnimated, contentDescription = "zap",
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

private suspend fun runAnimation(
    runCount: Int, animatedImage: AnimatedImageVector,
    animatedAtEnd: MutableState<Boolean>,
    showStatic: MutableState<Boolean>
) {
    var currentRunCount = runCount
    delay(1000) // Delay a bit before the first run
    while (true) {
        if (animatedAtEnd.value) {
            // Was played at end, toggle back to start, showing the static icon first
            showStatic.value = true
            // Lets the static icon draw before atEnd flips back, so the reverse animation runs
            // hidden.
            delay(50)
            animatedAtEnd.value = false
            // Counter cycles 1, 2, 3, 0; on 0 the pause is 4000 ms, otherwise totalDuration + 50
            // ms, so every fourth reset waits longer.
            currentRunCount = (currentRunCount + 1).mod(4)
            if (currentRunCount == 0)
                delay(4000) // Longer pause every 4th run
            else
                delay(animatedImage.totalDuration.toLong() + 50)
        } else {
            // Play animation
            showStatic.value = false
            // Switches to the animated painter before starting it, so the forward run is visible.
            delay(50)
            animatedAtEnd.value = true
            delay(animatedImage.totalDuration.toLong() + 50)
        }
    }
}
