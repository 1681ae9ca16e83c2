package com.garbevio.android.qwantbrowser.storage

import com.garbevio.android.qwantbrowser.BuildConfig
import javax.inject.Inject
import javax.inject.Singleton

/** Supplies the "client" parameter the search site and its API are called with. */
@Singleton
class GarbevioClientProvider @Inject constructor() {
    val client: String = "browser-android-${BuildConfig.FLAVOR_target}"
}
