/*
 * Records a page visit's timestamp and kind as Serializable data.
 */
package com.garbevio.android.qwantbrowser.legacy.history

import mozilla.components.concept.storage.VisitType

data class Visit(
    val timestamp: Long,
    val type: VisitType,
) : java.io.Serializable
