/*
 * Renders a saturation/value square for the picker's current hue and turns presses and drags on it
 * into new saturation and value. Each draw paints the gradient into a new bitmap, draws that
 * bitmap, then marks the selected point with a ring and a dot. Gestures travel from
 * emitDragGesture through the shared interactionSource to the collector, which calls whatever
 * handler the latest draw stored in onPress. That handler clamps the point, moves the marker and
 * passes the fractions to updateSatVal.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import android.graphics.Bitmap
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
fun SatValPanel(
    colorPickerState: ColorPickerState,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // One collector for the panel's life; each draw hands it the handler for the drawn size.
    val onPress = remember { mutableStateOf<(Offset) -> Unit>({}) }
    LaunchedEffect(interactionSource) {
        collectForPress(interactionSource) { onPress.value(it) }
    }

    val size = remember { mutableStateOf(IntSize(0, 0)) }
    // Re-derived from the state whenever the measured size changes; before the first layout the
    // size is zero, so the marker sits at the origin.
    val offset = remember(size.value) {
        mutableStateOf(
            Offset(
                size.value.width * colorPickerState.s,
                size.value.height * (1 - colorPickerState.v)
            )
        )
    }
    Canvas(
        modifier = modifier
            .onGloballyPositioned { size.value = it.size }
            .emitDragGesture(interactionSource)
            .clip(RoundedCornerShape(12.dp))

    ) {
        val cornerRadius = 12.dp.toPx()
        val canvasSize = this.size

        val bitmap = Bitmap.createBitmap(canvasSize.width.toInt(), canvasSize.height.toInt(), Bitmap.Config.ARGB_8888)
        val bitmapCanvas = android.graphics.Canvas(bitmap)

        val bounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val pureHueHsv = floatArrayOf(colorPickerState.h, 1f, 1f)

        // Horizontal white-to-hue gradient; multiplied with the vertical white-to-black one it
        // gives white at top-left, the pure hue at top-right and black along the bottom.
        val satShader = LinearGradient(
            bounds.left, bounds.top,
            bounds.right, bounds.top,
            android.graphics.Color.WHITE, android.graphics.Color.HSVToColor(pureHueHsv), Shader.TileMode.CLAMP
        )

        val valShader = LinearGradient(
            bounds.left, bounds.top,
            bounds.left, bounds.bottom,
            android.graphics.Color.WHITE, android.graphics.Color.BLACK, Shader.TileMode.CLAMP
        )

        val paint = Paint().apply {
            shader = ComposeShader(valShader, satShader, PorterDuff.Mode.MULTIPLY)
        }

        bitmapCanvas.drawRoundRect(
            bounds,
            cornerRadius,
            cornerRadius,
            paint
        )

        drawBitmap(bitmap, bounds)

        // Replaced on every draw so it captures the current canvasSize and bounds. For a 200 by
        // 100 panel, a press at (50, 25) gives saturation 50/200 = 0.25 and value 1 - 25/100 =
        // 0.75; a press at (-10, 130) clamps to (0, 100), giving 0 and 0.
        onPress.value = {
            val x = it.x.coerceIn(0f, canvasSize.width)
            val y = it.y.coerceIn(0f, canvasSize.height)
            offset.value = Offset(x, y)

            val width = bounds.width()
            val height = bounds.height()
            val saturation = when {
                offset.value.x < bounds.left -> 0f
                offset.value.x > bounds.right -> width
                else -> offset.value.x - bounds.left
            }
            // Vertical position within the bounds maps inversely to value
            val value = when {
                offset.value.y < bounds.top -> 0f
                offset.value.y > bounds.bottom -> height
                else -> offset.value.y - bounds.top
            }
            colorPickerState.updateSatVal(saturation / width, 1f - value / height)
        }
        // Both marker circles are drawn after the bitmap so they stay on top of the gradient.
        drawCircle(
            center = offset.value,
            color = Color.White,
            radius = 8.dp.toPx(),
            style = Stroke(width = 2.dp.toPx())
        )
        drawCircle(
            center = offset.value,
            color = Color.White,
            radius = 2.dp.toPx()
        )
    }
}
