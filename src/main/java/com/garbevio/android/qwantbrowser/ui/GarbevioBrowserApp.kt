/*
 * Root composable of the browser UI. It collects the private flag, appearance and toolbar position
 * from the application view model, then resolves a dark-theme flag from them. Nothing is drawn
 * until these settings are usable. After that, a themed Scaffold hosts the navigation graph and
 * the zap feature, and both share the same view model and its snackbar host.
 */
package com.garbevio.android.qwantbrowser.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.garbevio.android.qwantbrowser.preferences.app.Appearance
import com.garbevio.android.qwantbrowser.preferences.app.ToolbarPosition
import com.garbevio.android.qwantbrowser.ui.nav.GarbevioNavHost
import com.garbevio.android.qwantbrowser.ui.theme.GarbevioBrowserTheme
import com.garbevio.android.qwantbrowser.ui.zap.ZapFeature

@Composable
fun GarbevioBrowserApp (
    model: GarbevioApplicationViewModel = hiltViewModel()
) {
    val navController = rememberNavController()
    val isPrivate by model.isPrivate.collectAsState()
    val appearance by model.appearance.collectAsState()
    val toolbarPosition by model.toolbarPosition.collectAsState()
    val isSystemInDarkTheme = isSystemInDarkTheme()
    // LIGHT gives false, DARK gives true and SYSTEM_SETTINGS follows the system theme. Any other
    // value, such as UNRECOGNIZED, falls back to false. Keying on both inputs recomputes the flag
    // when either changes.
    val isDark by remember(appearance, isSystemInDarkTheme) { derivedStateOf {
            when (appearance) {
                Appearance.LIGHT -> false
                Appearance.DARK -> true
                Appearance.SYSTEM_SETTINGS -> isSystemInDarkTheme
                else -> false
            }
        }
    }

    // While appearance is null, or either setting is UNRECOGNIZED, the whole UI stays blank. A
    // null toolbar position still passes this check.
    if (appearance != null && appearance !== Appearance.UNRECOGNIZED && toolbarPosition !== ToolbarPosition.UNRECOGNIZED)
        GarbevioBrowserTheme(
            isDark = isDark,
            isPrivate = isPrivate
        ) {
            // With a BOTTOM toolbar, the snackbar is shifted up by 56 dp; otherwise it is not
            // offset.
            Scaffold(
                // keep content above the keyboard
                modifier = Modifier.imePadding(),
                snackbarHost = {
                    SnackbarHost(hostState = model.snackbarHostState, modifier = Modifier.offset(y = if (toolbarPosition === ToolbarPosition.BOTTOM) (-56).dp else 0.dp))
                }
            ) {
                // Receives the Scaffold's inner padding so routes are laid out inside the
                // Scaffold's insets.
                GarbevioNavHost(
                    navController = navController,
                    modifier = Modifier.padding(it),
                    appViewModel = model
                )

                // Composed after the nav host in the same content, so it draws on top of it.
                ZapFeature(model.zapState)
            }
        }


}
