package com.garbevio.android.qwantbrowser.cookies

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Cookie state shared by the app's screens and the engine's cookie feature.
 */
@Singleton
class GarbevioCookieState @Inject constructor()
