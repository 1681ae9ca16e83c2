/*
 * Builds the settings screen from the app preferences StateFlow. Its sections of toggles and
 * selects send each change through PreferencesViewModel.update, with a label and a change to run
 * on the repository. Other rows open the system settings, the search site or a licence dialog.
 * Nothing is drawn until the first preferences value arrives. Clearing of browsing data is held as
 * one Int bit mask, and each data type gets its own toggle that sets or clears its bits.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

// Not named PreferencesScreen.kt: the Compose compiler would then generate a class clashing with
// the hand-kept `ComposableSingletons$PreferencesScreenKt`.

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ext.openAppSystemSettings
import com.garbevio.android.qwantbrowser.preferences.app.Appearance
import com.garbevio.android.qwantbrowser.preferences.app.TabsViewOption
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceRow
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceSelect
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceToggle
import com.garbevio.android.qwantbrowser.ui.widgets.ScreenHeader
import com.garbevio.android.qwantbrowser.ui.zap.ZapButton
import mozilla.components.concept.engine.Engine

@Composable
fun PreferencesScreen(
    onBrowse: () -> Unit,
    appViewModel: GarbevioApplicationViewModel,
    viewModel: PreferencesViewModel = hiltViewModel(),
) {
    // The flow starts at null, and returning early leaves the screen empty until preferences load,
    // so every row below may read prefs directly.
    val prefs = viewModel.appPreferences.collectAsState().value ?: return
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // Local to this composition; when true, the dialog at the end of this function is drawn.
    var showLicence by remember { mutableStateOf(false) }

    // The header and the scrolling column share scrollState, so the header can react to scrolling.
    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(
            title = stringResource(R.string.settings_title),
            scrollState = scrollState,
            actions = { ZapButton(appViewModel, source = "Settings") },
        )
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            SectionTitle(R.string.settings_section_general)
            DefaultBrowserPreference()
            // Each change carries a label for the statistics event and a lambda run on the
            // repository; the switch shows the value from prefs, so it only moves once the stored
            // value comes back through the flow.
            PreferenceToggle(
                title = R.string.settings_open_links_in_app,
                checked = prefs.openLinksInApp,
                onChanged = { viewModel.update("Open links in app") { updateOpenLinksInApp(it) } },
            )

            SectionTitle(R.string.settings_section_display)
            // PreferenceSelect pairs each enum value with the string resource shown in the row
            // subtitle and in the dropdown.
            PreferenceSelect(
                title = R.string.settings_appearance,
                options = listOf(
                    Appearance.SYSTEM_SETTINGS to R.string.settings_appearance_system,
                    Appearance.LIGHT to R.string.settings_appearance_light,
                    Appearance.DARK to R.string.settings_appearance_dark,
                ),
                selected = prefs.appearance,
                onSelected = { viewModel.update("Appearance") { updateAppearance(it) } },
            )
            PreferenceSelect(
                title = R.string.settings_toolbar_position,
                options = listOf(
                    ToolbarPosition.TOP to R.string.settings_toolbar_top,
                    ToolbarPosition.BOTTOM to R.string.settings_toolbar_bottom,
                ),
                selected = prefs.toolbarPosition,
                onSelected = { viewModel.update("Toolbar position") { updateToolbarPosition(it) } },
            )
            PreferenceToggle(
                title = R.string.settings_hide_toolbar_on_scroll,
                checked = prefs.hideToolbarOnScroll,
                onChanged = { viewModel.update("Hide toolbar on scroll") { updateHideToolbarOnScroll(it) } },
            )
            PreferenceSelect(
                title = R.string.settings_tabs_view,
                options = listOf(
                    TabsViewOption.GRID to R.string.settings_tabs_view_grid,
                    TabsViewOption.LIST to R.string.settings_tabs_view_list,
                ),
                selected = prefs.tabsView,
                onSelected = { viewModel.update("Tabs view") { updateTabsView(it) } },
            )

            SectionTitle(R.string.settings_section_clear_data)
            PreferenceToggle(
                title = R.string.settings_clear_data_on_quit,
                checked = prefs.clearDataOnQuit,
                onChanged = { viewModel.update("Clear data on quit") { updateClearDataOnQuit(it) } },
            )
            PreferenceToggle(
                title = R.string.settings_clear_data_history,
                checked = prefs.clearDataHistory,
                onChanged = { viewModel.update("Clear history") { updateClearDataHistory(it) } },
            )
            PreferenceToggle(
                title = R.string.settings_clear_data_tabs,
                checked = prefs.clearDataTabs,
                onChanged = { viewModel.update("Clear tabs") { updateClearDataTabs(it) } },
            )
            // One toggle per browsing-data type, each checked only when all of that type's bits
            // are set in the stored mask.
            clearBrowsingDataOptions(prefs.clearDataBrowsingdata).forEach { option ->
                PreferenceToggle(
                    title = option.label,
                    checked = option.checked,
                    onChanged = { checked ->
                        val types = if (checked) {
                            // Checking ORs the type's bits into the mask, e.g. 0b0001 or 0b0110 =
                            // 0b0111, and other types' bits stay as they were.
                            prefs.clearDataBrowsingdata or option.value
                        } else {
                            // Unchecking ANDs with the inverted type, e.g. 0b0111 and inv(0b0110)
                            // = 0b0001.
                            prefs.clearDataBrowsingdata and option.value.inv()
                        }
                        viewModel.update("Clear browsing data") { updateClearDataBrowsingData(types) }
                    },
                )
            }

            SectionTitle(R.string.settings_section_privacy)
            PreferenceToggle(
                title = R.string.settings_piwik_optout,
                checked = prefs.piwikOptout,
                onChanged = { viewModel.update("Statistics opt-out") { updatePiwikOptout(it) } },
            )
            // Opens this app's page in the system settings through the context extension.
            PreferenceRow(
                title = R.string.settings_app_system_settings,
                onClick = { context.openAppSystemSettings() },
                trailing = `ComposableSingletons$PreferencesScreenKt`.`lambda-4`,
            )

            SectionTitle(R.string.settings_section_about)
            AppDetailsPreference()
            // Opens the search site in a new selected tab through the view model, then leaves for
            // the browser.
            PreferenceRow(
                title = R.string.settings_search_site,
                onClick = {
                    viewModel.openGarbevioHome()
                    onBrowse()
                },
                trailing = `ComposableSingletons$PreferencesScreenKt`.`lambda-3`,
            )
            PreferenceRow(
                title = R.string.settings_licence,
                onClick = { showLicence = true },
                trailing = `ComposableSingletons$PreferencesScreenKt`.`lambda-1`,
            )
        }
    }

    // The dialog sits outside the column and overlays the screen; both the confirm button and
    // dismissal set showLicence back to false.
    if (showLicence) {
        AlertDialog(
            onDismissRequest = { showLicence = false },
            confirmButton = {
                TextButton(onClick = { showLicence = false }) { Text(stringResource(R.string.ok)) }
            },
            title = { Text(stringResource(R.string.settings_licence)) },
            text = `ComposableSingletons$PreferencesScreenKt`.`lambda-2`,
        )
    }
}

/**
 * Section header in the primary colour, with extra space above it to separate groups.
 */
@Composable
private fun SectionTitle(@StringRes title: Int) {
    Text(
        text = stringResource(title),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp),
    )
}

/**
 * Pairs each label with its Engine.BrowsingData flag and marks it checked when (types and value)
 * == value, e.g. types 0b0111 and value 0b0110 give 0b0110, so it is checked.
 */
private fun clearBrowsingDataOptions(types: Int) = listOf(
    R.string.settings_clear_data_cookies to Engine.BrowsingData.COOKIES,
    R.string.settings_clear_data_caches to Engine.BrowsingData.ALL_CACHES,
    R.string.settings_clear_data_storage to Engine.BrowsingData.DOM_STORAGES,
    R.string.settings_clear_data_sessions to Engine.BrowsingData.AUTH_SESSIONS,
    R.string.settings_clear_data_permissions to Engine.BrowsingData.PERMISSIONS,
).map { (label, value) -> ClearBrowsingDataOption(label, (types and value) == value, value) }
