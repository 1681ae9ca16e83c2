/*
 * Holds the cancel and OK labels as shared composable lambdas with a RowScope receiver, so callers
 * reuse the same instances instead of building new ones on each composition. Both read string
 * resources, and only cancel sets a color, the theme's tertiary one.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.prompts.input.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garbevio.android.qwantbrowser.R

internal object ComposableSingletonsColorPickerKt {
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.cancel),
            color = MaterialTheme.colorScheme.tertiary,
        )
    }

    val okLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.ok),
        )
    }
}
