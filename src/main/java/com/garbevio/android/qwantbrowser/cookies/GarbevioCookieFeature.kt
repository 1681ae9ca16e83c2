package com.garbevio.android.qwantbrowser.cookies

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Cookie feature given to the engine when it is built, working on the shared cookie state.
 */
@Singleton
class GarbevioCookieFeature @Inject constructor(
    val cookieState: GarbevioCookieState,
)
