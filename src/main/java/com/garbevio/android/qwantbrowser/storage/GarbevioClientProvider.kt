package com.garbevio.android.qwantbrowser.storage

import android.content.Context
import com.garbevio.android.qwantbrowser.BuildConfig
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Supplies the "client" parameter the search site and its API are called with. */
@Singleton
class GarbevioClientProvider @Inject constructor(
    @ApplicationContext context: Context,
) {
    val client: String = "browser-android-${BuildConfig.FLAVOR_target}"
}
