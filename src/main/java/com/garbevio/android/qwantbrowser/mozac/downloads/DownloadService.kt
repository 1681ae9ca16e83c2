/*
 * Runs downloads for the browser, giving the fetch download service the app's HTTP client, store
 * and notifications delegate.
 */
package com.garbevio.android.qwantbrowser.mozac.downloads

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.fetch.Client
import mozilla.components.support.base.android.NotificationsDelegate
import javax.inject.Inject

@AndroidEntryPoint
class DownloadService : Hilt_DownloadService() {
    @Inject lateinit var lazyHttpClient: Lazy<Client>
    @Inject lateinit var lazyStore: Lazy<BrowserStore>
    @Inject lateinit var lazyNotificationsDelegate: Lazy<NotificationsDelegate>

    /**
     * Each getter resolves its Lazy on first read, so the dependency is built when the service
     * first needs it, not at injection.
     */
    override val httpClient: Client get() = lazyHttpClient.get()
    override val store: BrowserStore get() = lazyStore.get()
    override val notificationsDelegate: NotificationsDelegate get() = lazyNotificationsDelegate.get()
}
