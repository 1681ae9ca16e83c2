// Stand-in for Mozilla Android Components' Context extensions (support-ktx): permission checks.
package mozilla.components.support.ktx.android.content

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.isPermissionGranted(permission: Iterable<String>) =
    permission.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
