/*
 * Supplies the settings the engine module consumes: plain default runtime settings, and engine
 * settings that route requests through the app's interceptor and record visits through a history
 * delegate. Neither binding is scoped.
 */
package com.garbevio.android.qwantbrowser.mozac.hilt

import com.garbevio.android.qwantbrowser.AppRequestInterceptor
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import mozilla.components.concept.engine.DefaultSettings
import mozilla.components.concept.engine.Settings
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.feature.session.HistoryDelegate
import org.mozilla.geckoview.GeckoRuntimeSettings

@Module
@InstallIn(SingletonComponent::class)
object GeckoSettingsHiltModule {
    @Provides
    fun provideGeckoRuntimeSettings(): GeckoRuntimeSettings =
        GeckoRuntimeSettings.Builder().build()

    /**
     * History storage arrives as a Dagger Lazy and is only fetched when the delegate first reads
     * it, so building these settings does not construct the history storage.
     */
    @Provides
    fun provideEngineSettings(
        appRequestInterceptor: AppRequestInterceptor,
        historyStorage: Lazy<HistoryStorage>,
    ): Settings = DefaultSettings(
        requestInterceptor = appRequestInterceptor,
        historyTrackingDelegate = HistoryDelegate(lazy { historyStorage.get() }),
    )
}
