package com.garbevio.android.qwantbrowser.vip

import javax.inject.Inject
import javax.inject.Singleton

/**
 * VIP state shared by the browser screen and the engine's VIP feature.
 */
@Singleton
class VIPState @Inject constructor()
