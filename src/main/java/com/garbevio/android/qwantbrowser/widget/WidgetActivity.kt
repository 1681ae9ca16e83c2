/*
 * A standalone search screen: a single-line field with suggestions below, both driven by
 * WidgetViewModel. Edits in the field, and text changes reported by Suggest, go to updateText,
 * which refreshes the suggestion map. Submitting the field or picking a suggestion asks the view
 * model to commit; only when that returns true does the activity start MainActivity and finish
 * itself. The field requests focus as soon as the screen is first composed.
 */
package com.garbevio.android.qwantbrowser.widget

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.MainActivity
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.ui.browser.suggest.Suggest
import com.garbevio.android.qwantbrowser.ui.theme.GarbevioBrowserTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WidgetActivity : Hilt_WidgetActivity() {
    /**
     * Scoped to this activity, so the text and suggestions survive configuration changes for as
     * long as the activity lives.
     */
    private val viewModel: WidgetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GarbevioBrowserTheme {
                // Opening finishes this activity, so it is removed from the back stack once
                // MainActivity starts.
                WidgetScreen(viewModel, onOpen = {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                })
            }
        }
    }
}

@Composable
fun WidgetScreen(viewModel: WidgetViewModel, onOpen: () -> Unit, modifier: Modifier = Modifier) {
    val suggestions by viewModel.suggestions.collectAsState()
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .imePadding(),
    ) {
        OutlinedTextField(
            value = viewModel.text,
            onValueChange = viewModel::updateText,
            placeholder = { Text(stringResource(R.string.assist_search_hint)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (viewModel.commit(viewModel.text)) onOpen() }),
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .focusRequester(focusRequester),
        )
        Suggest(
            suggestions = suggestions,
            onSuggestionSelected = { if (viewModel.commit(it)) onOpen() },
            onTextChange = viewModel::updateText,
            toolbarPosition = ToolbarPosition.TOP,
            browserIcons = viewModel.browserIcons,
        )
    }
    // Runs once after the first composition, when the focusRequester is attached, so the field has
    // focus on opening.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
}
