/*
 * Holds a string resource ID for a dialog title and a drawable resource ID for its icon.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.permissions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal data class PermissionsDialogDisplayData(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
)
