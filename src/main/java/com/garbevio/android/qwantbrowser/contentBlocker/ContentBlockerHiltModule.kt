/*
 * Supplies a single ContentBlockerState for the whole app, so every screen that injects it shares
 * one instance.
 */
package com.garbevio.android.qwantbrowser.contentBlocker

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ContentBlockerHiltModule {
    @Provides
    @Singleton
    fun provideContentBlockerState(): ContentBlockerState = ContentBlockerState()
}
