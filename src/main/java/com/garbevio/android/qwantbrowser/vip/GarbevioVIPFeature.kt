/*
 * A singleton that gives injected code access to the shared VIPState instance.
 */
package com.garbevio.android.qwantbrowser.vip

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GarbevioVIPFeature @Inject constructor(
    val vipState: VIPState,
)
