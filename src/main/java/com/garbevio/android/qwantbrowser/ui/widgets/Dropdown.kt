/*
 * Thin wrappers over Material 3 DropdownMenu and DropdownMenuItem, so callers pass a label and
 * drawable resource ids instead of composable slots. Dropdown forwards its arguments unchanged.
 * DropdownItem turns each non-null icon id into an Icon without a content description.
 */
package com.garbevio.android.qwantbrowser.ui.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun Dropdown(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        content = content,
    )
}

@Composable
fun DropdownItem(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int? = null,
    @DrawableRes trailingIconId: Int? = null,
) {
    DropdownMenuItem(
        text = { Text(text) },
        onClick = onClick,
        modifier = modifier,
        leadingIcon = iconRes?.let { { Icon(painter = painterResource(it), contentDescription = null) } },
        trailingIcon = trailingIconId?.let { { Icon(painter = painterResource(it), contentDescription = null) } },
    )
}
