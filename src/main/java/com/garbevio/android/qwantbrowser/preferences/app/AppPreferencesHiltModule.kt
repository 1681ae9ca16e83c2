/*
 * Creates the one DataStore holding the app's preferences in the file app_preferences.pb under the
 * app's datastore directory, encoded through AppPreferencesSerializer. It must stay a singleton,
 * since DataStore allows only one active instance per file.
 */
package com.garbevio.android.qwantbrowser.preferences.app

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppPreferencesHiltModule {
    @Provides
    @Singleton
    fun provideAppPreferencesDataStore(@ApplicationContext appContext: Context): DataStore<AppPreferences> =
        DataStoreFactory.create(
            serializer = AppPreferencesSerializer,
            produceFile = { appContext.dataStoreFile("app_preferences.pb") },
        )
}
