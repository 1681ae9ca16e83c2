package com.garbevio.android.qwantbrowser.ui.preferences

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ext.openDefaultAppsSystemSettings
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceRow
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceToggle

/**
 * The default browser preference entry.
 * Displays a click-only entry for older versions, and a toggle for later versions.
 *
 * The launcher result sets the toggle state from whether the request returned `RESULT_OK`.
 *
 * Toggle:
 * - On: fires the request intent to the system modal.
 * - Off: navigates to the system settings.
 */
@Composable
internal fun DefaultBrowserPreference() {
    val context = LocalContext.current

    // Shows a toggle on API >= 29 which can then fire the settings
    // Shows a row on API < 29 (limited) at least 24 (so it can open the [Settings] screen)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val roleBrowserData = remember(context) {
            RoleBrowserData(context = context)
        }
        val defaultBrowserState = remember(roleBrowserData) {
            // Read once when first composed. After that, only the toggle and the launcher result
            // change it, so a role change made elsewhere is not seen here.
            mutableStateOf(roleBrowserData.isRoleHeld)
        }
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(defaultBrowserState) {
                { activityResult ->
                    defaultBrowserState.value = activityResult.resultCode == Activity.RESULT_OK
                }
            },
        )
        // Use the toggle only if the Role is available, otherwise always send to settings.
        if (roleBrowserData.isRoleAvailable) {
            PreferenceToggle(
                title = R.string.default_browser_label,
                checked = defaultBrowserState.value,
                onChanged = remember(defaultBrowserState, launcher, roleBrowserData, context) {
                    { isSetToDefault ->
                        defaultBrowserState.value = isSetToDefault
                        // The state is flipped before the dialog opens. The launcher result then
                        // overwrites it, so cancelling the dialog turns the toggle back off.
                        if (isSetToDefault) {
                            launcher.launch(roleBrowserData.requestIntent)
                        } else {
                            context.openDefaultAppsSystemSettings()
                        }
                    }
                },
            )
            // Returning keeps the settings row below from also showing under the toggle.
            return
        }
    }

    // This is reached on API 29+ when the role is unavailable, and on API 24–28. Below API 24
    // nothing is shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        PreferenceRow(
            title = R.string.default_browser_label,
            onClick = remember(context) {
                { context.openDefaultAppsSystemSettings() }
            },
        )
    }
}
