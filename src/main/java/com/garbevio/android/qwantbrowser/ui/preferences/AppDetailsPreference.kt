/*
 * Shows this app's name, icon and version details as one preferences row. The installed package
 * info is read on each composition, and its version name, long version code and a fixed string
 * fill the subtitle's format arguments.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.preferences.widgets.PreferenceRow
import com.garbevio.android.qwantbrowser.ui.widgets.GarbevioIconOnBackground

@Composable
fun AppDetailsPreference() {
    val context = LocalContext.current
    // Flag 0 asks for no extra package data. API 33 and up need it wrapped in PackageInfoFlags.
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        context.packageManager.getPackageInfo(context.packageName, 0)
    }
    // A null versionName becomes an empty string, and the empty click handler means tapping the
    // row does nothing.
    PreferenceRow(
        title = R.string.app_name,
        subtitle = stringResource(
            id = R.string.garbevio_details_description,
            packageInfo.versionName ?: "",
            PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
            "117.0.1"
        ),
        onClick = {},
        icon = {
            GarbevioIconOnBackground(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier.size(28.dp)
            )
        }
    )
}
