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

class NotificationsDelegate(private val notificationManagerCompat: NotificationManagerCompat) {
    private var launcher: ActivityResultLauncher<String>? = null
    private var onGranted: () -> Unit = {}

    // To be called before the activity is started, as registerForActivityResult requires.
    fun bindToActivity(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { if (it) onGranted() }
    }

    @Suppress("UNUSED_PARAMETER")
    fun unBindActivity(activity: ComponentActivity) {
        launcher = null
    }

    @SuppressLint("MissingPermission")
    fun notify(notificationId: Int, notification: Notification) {
        val post = { notificationManagerCompat.notify(notificationId, notification) }
        val launcher = launcher
        // Posts only when notifications are enabled, or after the permission is granted, and has
        // none of the library's rejection or rationale options.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            post()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && launcher != null) {
            onGranted = post
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
