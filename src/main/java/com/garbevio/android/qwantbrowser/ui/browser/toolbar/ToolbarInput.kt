/*
 * Draws the URL field row and keeps it in step with BrowserToolbarState. The text field reads and
 * writes the state's text, and focus flows both ways through a FocusRequester and onFocusChanged.
 * The Go key hands the typed text to the caller before dropping focus, and the clear button shows
 * only while the field is focused and not empty.
 */
package com.garbevio.android.qwantbrowser.ui.browser.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.widgets.GarbevioIconOnBackground

/**
 * The URL field: the search site's icon, the text and, while typing, a button that empties it.
 * The field's focus follows the state's, both ways.
 */
@Composable
fun ToolbarInput(
    state: BrowserToolbarState,
    onTextCommit: (String) -> Unit,
    modifier: Modifier = Modifier,
    onGarbevioIconClicked: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Keyed on hasFocus, so it runs once per change: true asks the requester for focus, while
    // false clears focus from the whole screen through the focus manager, which onFocusChanged
    // then reports back.
    LaunchedEffect(state.hasFocus) {
        if (state.hasFocus) focusRequester.requestFocus() else focusManager.clearFocus()
    }
    Row(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(50))
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The search site's icon is its own click target, separate from the text field.
        GarbevioIconOnBackground(
            shape = CircleShape,
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = onGarbevioIconClicked),
        )
        // onFocusChanged writes the field's real focus into the state, so a tap on the field sets
        // hasFocus too; onGo commits the current text first and then drops focus, which the effect
        // above turns into clearFocus.
        BasicTextField(
            value = state.text,
            onValueChange = { state.updateText(it) },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { state.updateFocus(it.isFocused) },
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.onSurface),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(
                onGo = {
                    onTextCommit(state.text.text)
                    state.updateFocus(false)
                },
            ),
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        )
        // Setting an empty TextFieldValue also resets the selection, and once the text is empty
        // this button is gone on the next recomposition.
        if (state.hasFocus && state.text.text.isNotEmpty()) {
            Icon(
                painter = painterResource(R.drawable.icons_close),
                contentDescription = "clear",
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { state.updateText(TextFieldValue("")) }
                    .padding(6.dp),
            )
        }
    }
}
