/*
 * Gives the app one holder of the shared cookie state.
 */
package com.garbevio.android.qwantbrowser.cookies

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GarbevioCookieFeature @Inject constructor(
    val cookieState: GarbevioCookieState,
)
