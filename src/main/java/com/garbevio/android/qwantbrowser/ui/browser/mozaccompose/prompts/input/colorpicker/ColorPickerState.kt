/*
 * Keeps a color picker's selection as Compose state in HSV form, along with the derived Color and
 * a "#rrggbb" string. updateColor, updateHue and updateSatVal each write the h, s and v fields
 * first, then call one helper that rebuilds color and string from them.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class ColorPickerState(
    initialColor: Color?,
) {
    var h by mutableFloatStateOf(0f)
    var s by mutableFloatStateOf(0f)
    var v by mutableFloatStateOf(0f)

    var color by mutableStateOf(
        value = Color.hsv(
            hue = h,
            saturation = s,
            value = v,
        ),
    )

    /**
     * Starts in Color's toString form and only becomes a hex code once an update runs.
     */
    var string by mutableStateOf(color.toString())

    init {
        if (initialColor != null) updateColor(initialColor)
    }

    /**
     * Goes through the ARGB int, so alpha is dropped and h, s and v come from Android's
     * colorToHSV.
     */
    fun updateColor(color: Color) {
        val hsv = floatArrayOf(0f, 0f, 0f)
        AndroidColor.colorToHSV(
            /* color = */ color.toArgb(),
            /* hsv = */ hsv,
        )

        h = hsv[0]
        s = hsv[1]
        v = hsv[2]

        updateColorAndStringFromHSV()
    }

    internal fun updateHue(hue: Float) {
        h = hue
        updateColorAndStringFromHSV()
    }

    internal fun updateSatVal(
        sat: Float,
        value: Float,
    ) {
        s = sat
        v = value
        updateColorAndStringFromHSV()
    }

    private fun updateColorAndStringFromHSV() {
        color = Color.hsv(
            hue = h,
            saturation = s,
            value = v,
        )

        // Drop the two alpha digits of the ARGB hex code
        val hexCode = Integer.toHexString(color.toArgb())
        // Color.hsv is opaque, so the hex has eight digits: ff336699 becomes #336699.
        string = "#${hexCode.removeRange(0..1)}"
    }
}
