/*
 * Shows a page's colour prompt as a dialog with a saturation/value panel, a hue strip and a
 * preview swatch. The panels share one ColorPickerState: they change it from touch input, and the
 * swatch and the confirmed value are read back from it. Every way out of the dialog answers the
 * prompt and then consumes it, so the caller stops showing it.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import mozilla.components.concept.engine.prompt.PromptRequest
import android.graphics.Color as AndroidColor

/**
 * Colour prompt of a page: opens on the page's colour and hands back the chosen one as "#rrggbb".
 */
@Composable
fun ColorPicker(
    request: PromptRequest.Color,
    consume: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // parseColor throws on a string it cannot read, and runCatching turns that into a null
    // starting colour instead of a crash.
    val state = rememberColorPickerState(
        runCatching { Color(AndroidColor.parseColor(request.defaultColor)) }.getOrNull()
    )
    // Shared by Cancel and by dismissing outside the dialog: the page is told the prompt was
    // dismissed before the request is removed.
    val dismiss = {
        request.onDismiss()
        consume()
    }
    // Confirming sends state.string to the page and then consumes the request. Answering without
    // consuming would leave the prompt in the tab and show the dialog again.
    AlertDialog(
        onDismissRequest = dismiss,
        modifier = modifier,
        confirmButton = {
            TextButton(
                onClick = {
                    request.onConfirm(state.string)
                    consume()
                },
                content = ComposableSingletonsColorPickerKt.okLabel,
            )
        },
        dismissButton = {
            TextButton(
                onClick = dismiss,
                content = ComposableSingletonsColorPickerKt.cancelLabel,
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                // Reads and writes the same state as the hue strip, so moving either panel changes
                // the preview below.
                SatValPanel(
                    colorPickerState = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                )
                HuePanel(
                    colorPickerState = state,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp),
                )
                // Preview of the current state.color, redrawn whenever the state changes.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(state.color),
                )
            }
        },
    )
}

/**
 * Turns a horizontal position on a strip into a hue from 0 to 360. Example: on a 300 px strip, a
 * press at x = 150 gives 150 / 300 × 360 = 180°.
 */
@Composable
internal fun HuePanel(
    colorPickerState: ColorPickerState,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Zero until the first layout. The guard below skips presses that come before the width is
    // known, which would otherwise divide by zero.
    var width by remember { mutableFloatStateOf(0f) }

    // The collector lives as long as this composable, and restarts only if the interaction source
    // changes.
    LaunchedEffect(interactionSource) {
        collectForPress(interactionSource) {
            if (width > 0f) {
                // Drags past either end are clamped, so they stick at hue 0 or 360 instead of
                // leaving the range.
                colorPickerState.updateHue(it.x.coerceIn(0f, width) / width * 360f)
            }
        }
    }
    Canvas(
        modifier = modifier
            .onSizeChanged { width = it.width.toFloat() }
            .emitDragGesture(interactionSource)
            .clip(RoundedCornerShape(12.dp))
    ) {
        // Seven fully saturated stops, 60° apart, so both ends of the strip are the same red.
        drawRect(
            Brush.horizontalGradient(
                listOf(0f, 60f, 120f, 180f, 240f, 300f, 360f).map { Color.hsv(it, 1f, 1f) }
            )
        )
        // The ring's centre sits at the hue's share of the width. Its radius leaves a 2 dp margin,
        // the width of the stroke, so the ring stays inside the strip's height.
        drawCircle(
            center = Offset(size.width * colorPickerState.h / 360f, size.height / 2),
            color = Color.White,
            radius = size.height / 2 - 2.dp.toPx(),
            style = Stroke(width = 2.dp.toPx()),
        )
    }
}
