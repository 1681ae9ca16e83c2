/*
 * Binds the bookmarks storage to one Places-backed instance for the app, so BookmarksRepository
 * and every other injection site share it.
 */
package com.garbevio.android.qwantbrowser.storage.bookmarks

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import mozilla.components.concept.storage.BookmarksStorage
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BookmarksHiltModule {
    @Provides
    @Singleton
    fun provideBookmarksStorage(@ApplicationContext context: Context): BookmarksStorage =
        PlacesBookmarksStorage(context)
}
