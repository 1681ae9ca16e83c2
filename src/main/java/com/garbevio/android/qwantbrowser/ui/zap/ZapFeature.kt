/*
 * Shows a full-screen overlay with the animated zap drawable while zapState is true, fading in and
 * out with it. The drawable comes from the current theme's icons. The animation is driven by
 * flipping atEnd once after the overlay content enters composition.
 */
package com.garbevio.android.qwantbrowser.ui.zap

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.ui.theme.LocalGarbevioTheme
import kotlinx.coroutines.flow.StateFlow

@Composable
fun ZapFeature(zapState: StateFlow<Boolean>, modifier: Modifier = Modifier) {
    val zapping by zapState.collectAsState()
    AnimatedVisibility(visible = zapping, enter = fadeIn(), exit = fadeOut(), modifier = modifier) {
        val animatedImage = AnimatedImageVector.animatedVectorResource(LocalGarbevioTheme.current.icons.zapAnimated)
        // This state is created inside AnimatedVisibility's content, so it starts false again each
        // time the overlay re-enters composition, and the animation plays on every zap.
        var atEnd by remember { mutableStateOf(false) }
        // Setting atEnd after the first composition moves the painter from its start state to its
        // end state; starting it at true would show the end state without animating.
        LaunchedEffect(Unit) { atEnd = true }
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.8f)),
        ) {
            Image(
                painter = rememberAnimatedVectorPainter(animatedImage, atEnd),
                contentDescription = null,
                modifier = Modifier.size(96.dp),
            )
        }
    }
}
