/*
 * Creates the picker state once per composition. remember has no keys, so later changes to color
 * are ignored.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
fun rememberColorPickerState(
    color: Color? = null,
) = remember {
    ColorPickerState(color)
}
