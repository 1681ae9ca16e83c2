/*
 * Wires the browser's shared state and its services around one BrowserStore. The store's
 * middleware chain starts with the engine's and ends with thumbnail and download middleware, so
 * each dispatched action passes through all three. The download manager and the media-session
 * feature are built over that same store. Downloads and media playback are bound to the app's
 * DownloadService and MediaSessionService classes.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.garbevio.android.qwantbrowser.mozac.downloads.DownloadService
import com.garbevio.android.qwantbrowser.mozac.media.MediaSessionService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.session.storage.SessionStorage
import mozilla.components.browser.state.engine.EngineMiddleware
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.browser.thumbnails.ThumbnailsMiddleware
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.fetch.Client
import mozilla.components.feature.downloads.DownloadMiddleware
import mozilla.components.feature.downloads.DownloadStorage
import mozilla.components.feature.downloads.manager.DownloadManager
import mozilla.components.feature.downloads.manager.FetchDownloadManager
import mozilla.components.feature.media.MediaSessionFeature
import mozilla.components.feature.pwa.WebAppShortcutManager
import mozilla.components.support.base.android.NotificationsDelegate
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MozacComponentHiltModule {
    @Provides
    @Singleton
    fun provideBrowserIcons(
        @ApplicationContext context: Context,
        engine: Engine,
        client: Client,
        store: BrowserStore,
    ): BrowserIcons = BrowserIcons(context, client)

    /**
     * EngineMiddleware.create returns a list, and the plus appends thumbnails and then downloads
     * after it, so the engine's middleware comes first in the chain. DownloadMiddleware receives
     * the same DownloadStorage singleton that the rest of the app injects, so downloads it records
     * are the ones others read.
     */
    @Provides
    @Singleton
    fun provideBrowserStore(
        @ApplicationContext context: Context,
        engine: Engine,
        downloadStorage: DownloadStorage,
        thumbnailStorage: ThumbnailStorage,
        notificationsDelegate: NotificationsDelegate,
    ): BrowserStore = BrowserStore(
        middleware = EngineMiddleware.create(engine) + listOf(
            ThumbnailsMiddleware(thumbnailStorage),
            DownloadMiddleware(context, DownloadService::class.java, downloadStorage = downloadStorage),
        ),
    )

    /**
     * The manager is given the service class rather than an instance. It names the same
     * DownloadService that the store's DownloadMiddleware is given, so both sides of a download
     * use one service.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(
        @ApplicationContext context: Context,
        store: BrowserStore,
        notificationsDelegate: NotificationsDelegate,
    ): DownloadManager = FetchDownloadManager(
        applicationContext = context,
        store = store,
        service = DownloadService::class,
        notificationsDelegate = notificationsDelegate,
    )

    /**
     * One DownloadStorage for the app, shared by the store's middleware and every other injection
     * site.
     */
    @Provides
    @Singleton
    fun provideDownloadStorage(@ApplicationContext context: Context): DownloadStorage =
        DownloadStorage(context)

    /**
     * Built over the shared store and pointed at MediaSessionService, which itself injects that
     * same store.
     */
    @Provides
    @Singleton
    fun provideMediaSessionFeature(@ApplicationContext context: Context, store: BrowserStore): MediaSessionFeature =
        MediaSessionFeature(context, MediaSessionService::class.java, store)

    /**
     * A single delegate over the app's NotificationManagerCompat, shared by the download manager
     * and the media-session service.
     */
    @Provides
    @Singleton
    fun provideNotificationDelegate(@ApplicationContext context: Context): NotificationsDelegate =
        NotificationsDelegate(NotificationManagerCompat.from(context))

    /**
     * Session storage is tied to the singleton engine, so saved and restored sessions use the same
     * engine the store drives.
     */
    @Provides
    @Singleton
    fun provideSessionStorage(@ApplicationContext context: Context, engine: Engine): SessionStorage =
        SessionStorage(context, engine)

    /**
     * Unscoped: each injection, including each WebAppUseCases, gets its own shortcut manager built
     * over the shared client.
     */
    @Provides
    fun provideShortcutManager(@ApplicationContext context: Context, client: Client): WebAppShortcutManager =
        WebAppShortcutManager(context, client)

    /**
     * Thumbnail storage is a singleton, so the middleware that writes thumbnails and any reader
     * share one instance.
     */
    @Provides
    @Singleton
    fun provideThumbnailStorage(@ApplicationContext context: Context): ThumbnailStorage =
        ThumbnailStorage(context)
}
