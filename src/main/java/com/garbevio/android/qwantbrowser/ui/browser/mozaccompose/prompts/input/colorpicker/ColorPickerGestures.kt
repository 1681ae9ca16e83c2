/*
 * Bridges pointer input to the colour panels: drag moves and taps both come out as press
 * interactions on one shared source. collectForPress turns those presses into positions for a
 * panel's handler. drawBitmap lets a panel paint a prepared bitmap into a rectangle.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Emits taps and drag positions on the element as presses of the interaction source.
 */
internal fun Modifier.emitDragGesture(
    interactionSource: MutableInteractionSource,
): Modifier = pointerInput(interactionSource) {
    // Every drag movement emits a fresh Press at the pointer's current position, so a panel
    // follows the finger continuously, not just at the start.
    detectDragGestures { change, _ ->
        interactionSource.tryEmit(PressInteraction.Press(change.position))
    }
}.clickable(interactionSource = interactionSource, indication = null) {}

internal fun CoroutineScope.collectForPress(
    interactionSource: MutableInteractionSource,
    onPress: (Offset) -> Unit,
) {
    // Runs until the calling scope is cancelled. Release and cancel interactions are ignored, so
    // only press positions reach the handler.
    launch {
        interactionSource.interactions.collect {
            if (it is PressInteraction.Press) onPress(it.pressPosition)
        }
    }
}

internal fun DrawScope.drawBitmap(
    bitmap: Bitmap,
    bounds: RectF,
) {
    // A null source rectangle draws the whole bitmap, scaled to fill the bounds, with no paint.
    drawIntoCanvas { it.nativeCanvas.drawBitmap(bitmap, null, bounds, null) }
}
