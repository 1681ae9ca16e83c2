package com.garbevio.android.qwantbrowser.vip

import javax.inject.Inject
import javax.inject.Singleton

/**
 * VIP feature given to the engine when it is built, working on the shared VIP state.
 */
@Singleton
class GarbevioVIPFeature @Inject constructor(
    val vipState: VIPState,
)
