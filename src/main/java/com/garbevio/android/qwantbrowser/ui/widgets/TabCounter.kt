/*
 * Draws a tab-count badge: a checkbox-outline icon fills the available space, and the count is
 * centered over it, with counts above 99 shown as a smiley.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.garbevio.android.qwantbrowser.R

@Composable
fun TabCounter(tabCount: Int) {
    // The Box draws the icon first and the text on top of it, centering both.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.icons_checkbox_unchecked),
            contentDescription = "tab counter border",
            modifier = Modifier.fillMaxSize()
        )

        // Keeps the label to at most two digits, so 42 shows "42" and 150 shows ":)".
        val displayText = if (tabCount > 99) ":)" else tabCount.toString()

        // Full width with centered alignment centers the text horizontally, and the Box centers it
        // vertically.
        Text(
            text = displayText,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp
        )
    }
}
