/*
 * Hands a shape, modifier and theme-based color pair straight to GenericGarbevioIconOnBackground,
 * with a sample composable drawing it as a 32 dp circle.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Defaults pair the theme's tertiary container with its onTertiary content color, so contrast
 * follows the active MaterialTheme.
 */
@Composable
fun GarbevioIconOnBackground(
    shape: Shape,
    modifier: Modifier = Modifier,
    contentColor: Color = MaterialTheme.colorScheme.onTertiary,
    containerColor: Color = MaterialTheme.colorScheme.tertiary
) = GenericGarbevioIconOnBackground(shape, modifier, contentColor, containerColor)

@Composable
fun GarbevioIconOnBackgroundPreview() {
    GarbevioIconOnBackground(
        shape = CircleShape,
        modifier = Modifier.size(32.dp)
    )
}
