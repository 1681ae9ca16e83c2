/*
 * Builds the GeckoView runtime once for the app and creates from it the engine, the fetch client
 * and the site-permission storage, each a singleton. The runtime takes the GeckoRuntimeSettings
 * bound elsewhere, and the engine also takes the engine Settings. The client, the permission
 * storage and the engine all receive that same runtime instance.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt

import android.content.Context
import com.garbevio.android.qwantbrowser.cookies.GarbevioCookieFeature
import com.garbevio.android.qwantbrowser.vip.GarbevioVIPFeature
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mozilla.components.browser.engine.gecko.GeckoEngine
import mozilla.components.browser.engine.gecko.fetch.GeckoViewFetchClient
import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Settings
import mozilla.components.concept.fetch.Client
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import org.mozilla.geckoview.GeckoRuntime
import org.mozilla.geckoview.GeckoRuntimeSettings
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object GeckoHiltModule {
    @Provides
    @Singleton
    fun provideGeckoRuntime(@ApplicationContext context: Context, settings: GeckoRuntimeSettings): GeckoRuntime =
        GeckoRuntime.create(context, settings)

    /**
     * Requests go through the shared runtime. The icons, the web-app shortcut manager and the
     * statistics senders all inject this one client.
     */
    @Provides
    @Singleton
    fun provideClient(@ApplicationContext context: Context, runtime: GeckoRuntime): Client =
        GeckoViewFetchClient(context, runtime)

    // The cookie and VIP features are built with the engine, so they share its lifetime.
    @Provides
    @Singleton
    fun provideEngine(
        @ApplicationContext context: Context,
        runtime: GeckoRuntime,
        settings: Settings,
        cookieFeature: GarbevioCookieFeature,
        vipFeature: GarbevioVIPFeature,
    ): Engine = GeckoEngine(context, settings, runtime)

    /**
     * Permissions are kept on disk through OnDiskSitePermissionsStorage and paired with the shared
     * runtime.
     */
    @Provides
    @Singleton
    fun provideGeckoSitePermissionsStorage(@ApplicationContext context: Context, runtime: GeckoRuntime): GeckoSitePermissionsStorage =
        GeckoSitePermissionsStorage(runtime, OnDiskSitePermissionsStorage(context))
}
