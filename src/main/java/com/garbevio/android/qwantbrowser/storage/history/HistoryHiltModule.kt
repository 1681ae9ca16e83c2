/*
 * Binds the history storage to one Places-backed instance for the app. The engine settings'
 * history delegate and HistoryRepository both reach that same instance.
 */
package com.garbevio.android.qwantbrowser.storage.history

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import mozilla.components.concept.storage.HistoryStorage
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HistoryHiltModule {
    @Provides
    @Singleton
    fun provideHistoryStorage(@ApplicationContext context: Context): HistoryStorage =
        PlacesHistoryStorage(context)
}
