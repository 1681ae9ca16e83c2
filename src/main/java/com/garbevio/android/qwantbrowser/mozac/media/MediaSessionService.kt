/*
 * Supplies the base media-session service with the shared browser store and notifications
 * delegate. Both are injected as Dagger Lazy, so each singleton is only fetched when the base
 * class first reads the property.
 */
package com.garbevio.android.qwantbrowser.mozac.media

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.support.base.android.NotificationsDelegate
import javax.inject.Inject

@AndroidEntryPoint
class MediaSessionService : Hilt_MediaSessionService() {
    @Inject lateinit var lazyNotificationsDelegate: Lazy<NotificationsDelegate>
    @Inject lateinit var lazyStore: Lazy<BrowserStore>

    override val store: BrowserStore get() = lazyStore.get()
    override val notificationsDelegate: NotificationsDelegate get() = lazyNotificationsDelegate.get()
}
