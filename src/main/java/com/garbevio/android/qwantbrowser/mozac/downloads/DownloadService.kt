package com.garbevio.android.qwantbrowser.mozac.downloads

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.fetch.Client
import mozilla.components.support.base.android.NotificationsDelegate
import javax.inject.Inject

@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {
    @Inject lateinit var c: Lazy<Client>
    @Inject lateinit var s: Lazy<BrowserStore>
    @Inject lateinit var nd: Lazy<NotificationsDelegate>

    override val httpClient: Client get() = c.get()
    override val store: BrowserStore get() = s.get()
    override val notificationsDelegate: NotificationsDelegate get() = nd.get()
}
