/*
 * Wraps Material 3 AlertDialog into a fixed layout: an icon, an optional title, a body text, and
 * confirm and cancel buttons. Each button only calls its own callback, and the dialog stays shown
 * until the caller stops composing it.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/** A dialog with an image, an optional title, a text and two buttons; [onMainClick] dismisses it. */
@Composable
fun YesNoDialog(
    onMainClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    content: String,
    @DrawableRes mainImageResource: Int,
    positiveButtonText: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    negativeButtonText: String = stringResource(android.R.string.cancel),
) {
    // Tapping outside or pressing back goes to onMainClick, not onNegativeClick, so those paths
    // can behave differently from the cancel button.
    AlertDialog(
        onDismissRequest = onMainClick,
        confirmButton = { TextButton(onClick = onPositiveClick) { Text(positiveButtonText) } },
        dismissButton = { TextButton(onClick = onNegativeClick) { Text(negativeButtonText) } },
        modifier = modifier,
        icon = { Icon(painter = painterResource(mainImageResource), contentDescription = null) },
        title = title?.let { { Text(it) } },
        text = { Text(content) },
    )
}
