/*
 * Draws the app logo as a tinted icon centred on a filled shape; the caller's modifier decides the
 * size.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R

/** The app's logo in [contentColor] on a [containerColor] [shape]. */
@Composable
fun GenericGarbevioIconOnBackground(
    shape: Shape,
    modifier: Modifier,
    contentColor: Color,
    containerColor: Color,
) {
    // The background paints containerColor inside the shape; the icon is drawn on top of it.
    Box(
        modifier = modifier.background(containerColor, shape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon fills the box minus 6dp on each side; for example, a 40dp box gives a 28dp
        // logo.
        Icon(
            painter = painterResource(R.drawable.garbevio_logo),
            contentDescription = null,
            tint = contentColor,
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
        )
    }
}
