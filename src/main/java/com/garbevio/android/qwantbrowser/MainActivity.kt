/*
 * Hosts the browser's Compose interface and, while the activity is alive, lets the notifications
 * delegate act through it.
 */
package com.garbevio.android.qwantbrowser

import android.os.Bundle
import androidx.activity.compose.setContent
import com.garbevio.android.qwantbrowser.storage.GarbevioClientProvider
import com.garbevio.android.qwantbrowser.ui.GarbevioBrowserApp
import dagger.hilt.android.AndroidEntryPoint
import mozilla.components.support.base.android.NotificationsDelegate
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var notificationsDelegate: NotificationsDelegate
    @Inject lateinit var clientProvider: GarbevioClientProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound after super.onCreate, by which point injection has set the delegate.
        notificationsDelegate.bindToActivity(this)
        setContent { GarbevioBrowserApp() }
    }

    override fun onDestroy() {
        // Unbound before super.onDestroy, the reverse of the order in onCreate.
        notificationsDelegate.unBindActivity(this)
        super.onDestroy()
    }
}
