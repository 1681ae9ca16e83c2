// Stand-in for Mozilla Android Components' NotificationsDelegate (support-base): posts notifications, asking for the permission through the bound activity first.
package mozilla.components.support.base.android

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

class NotificationsDelegate(val notificationManagerCompat: NotificationManagerCompat) {
    private var launcher: ActivityResultLauncher<String>? = null
    private var onResult: (Boolean) -> Unit = {}

    // To be called before the activity is started, as registerForActivityResult requires.
    fun bindToActivity(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { onResult(it) }
    }

    @Suppress("UNUSED_PARAMETER")
    fun unBindActivity(activity: ComponentActivity) {
        launcher = null
    }

    fun hasPostNotificationsPermission() = notificationManagerCompat.areNotificationsEnabled()

    fun requestNotificationPermission(
        onPermissionGranted: () -> Unit = {},
        onPermissionRejected: () -> Unit = {},
    ) {
        val launcher = launcher
        when {
            hasPostNotificationsPermission() -> onPermissionGranted()
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || launcher == null -> onPermissionRejected()
            else -> {
                onResult = { granted -> if (granted) onPermissionGranted() else onPermissionRejected() }
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun notify(
        notificationTag: String? = null,
        notificationId: Int,
        notification: Notification,
    ) {
        requestNotificationPermission(
            onPermissionGranted = { notificationManagerCompat.notify(notificationTag, notificationId, notification) },
        )
    }
}
