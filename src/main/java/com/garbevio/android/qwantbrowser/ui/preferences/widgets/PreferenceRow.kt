/*
 * Settings row widgets: PreferenceRow lays out an optional icon, a title with an optional subtitle
 * and optional trailing content in a clickable row at least 56dp tall. PreferenceToggle and
 * PreferenceSelect are built on it. Neither keeps its own copy of the value; each only reports
 * changes through its callback.
 */
package com.garbevio.android.qwantbrowser.ui.preferences.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem

@Composable
fun PreferenceRow(
    @StringRes title: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            Box(modifier = Modifier.padding(end = 16.dp)) { it() }
        }
        // The text column takes all the width left after the icon and trailing content, so a long
        // title wraps instead of pushing the trailing content out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(title), style = MaterialTheme.typography.bodyLarge)
            subtitle?.let {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        trailing?.invoke()
    }
}

@Composable
fun PreferenceToggle(
    @StringRes title: Int,
    checked: Boolean,
    onChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tapping the row and tapping the switch both report the opposite of checked, and the switch
    // only moves when the caller passes a new checked value.
    PreferenceRow(
        title = title,
        onClick = { onChanged(!checked) },
        modifier = modifier,
        trailing = { Switch(checked = checked, onCheckedChange = onChanged) },
    )
}

@Composable
fun <T> PreferenceSelect(
    @StringRes title: Int,
    options: List<Pair<T, Int>>,
    selected: T,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Open state of the dropdown, local to this row.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // The subtitle is the label of the first option equal to selected, or none when no option
        // matches.
        PreferenceRow(
            title = title,
            subtitle = options.firstOrNull { it.first == selected }?.let { stringResource(it.second) },
            onClick = { expanded = true },
        )
        Dropdown(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an option closes the menu before reporting the value.
            options.forEach { (value, label) ->
                DropdownItem(
                    text = stringResource(label),
                    onClick = {
                        expanded = false
                        onSelected(value)
                    },
                )
            }
        }
    }
}
