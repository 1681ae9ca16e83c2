// Stand-in for Mozilla Android Components' AbstractMediaSessionService (feature-media): a foreground service whose notification names the playing tab, stopped when nothing plays.
package mozilla.components.feature.media.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.media.R
import mozilla.components.feature.media.playingTab
import mozilla.components.lib.state.ext.flowScoped
import mozilla.components.support.base.android.NotificationsDelegate

abstract class AbstractMediaSessionService : Service() {
    protected abstract val store: BrowserStore
    protected abstract val notificationsDelegate: NotificationsDelegate

    private var scope: CoroutineScope? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        NotificationManagerCompat.from(this).createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                .setName(getString(R.string.mozac_feature_media_notification_channel))
                .build(),
        )
        // Started as a foreground service, it must enter the foreground even if the media has stopped since.
        startForeground(NOTIFICATION_ID, notification(store.state.playingTitle()))
        if (scope == null) {
            scope = store.flowScoped { flow ->
                flow.map { it.playingTitle() }.distinctUntilChanged().collect { title ->
                    if (title == null) {
                        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    } else {
                        notificationsDelegate.notify(notificationId = NOTIFICATION_ID, notification = notification(title))
                    }
                }
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope?.cancel()
        super.onDestroy()
    }

    private fun BrowserState.playingTitle() = playingTab()?.content?.run { title.ifEmpty { url } }

    /**
     * The notification here only shows the tab's title or URL and opens the app, whereas the
     * library's media notification carries play and pause controls backed by a media session.
     */
    private fun notification(title: String?): Notification = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_media_play)
        .setContentTitle(title)
        .setOngoing(true)
        .setContentIntent(
            packageManager.getLaunchIntentForPackage(packageName)?.let {
                PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
            },
        )
        .build()

    private companion object {
        const val CHANNEL_ID = "mozac_feature_media_channel"
        const val NOTIFICATION_ID = 0x6d656469
    }
}
