/*
 * Holds four reusable composable lambdas for the preferences screen. Three draw the same open
 * icon, and one renders the licence text as HTML with 16dp padding. Each is a var, so it can be
 * replaced at runtime.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.widgets.HtmlText

// Shared composable lambdas used by the preferences screen
internal object `ComposableSingletons$PreferencesScreenKt` {
    /**
     * Draws the same icon and description as lambda-3 and lambda-4.
     */
    var `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_open),
            contentDescription = "Open"
        )
    }

    /**
     * Passes the licence string resource as HTML markup, not plain text.
     */
    var `lambda-2`: @Composable () -> Unit = {
        HtmlText(
            html = stringResource(R.string.settings_licence_content),
            modifier = Modifier.padding(16.dp)
        )
    }

    var `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_open),
            contentDescription = "Open"
        )
    }

    var `lambda-4`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icons_open),
            contentDescription = "Open"
        )
    }
}
