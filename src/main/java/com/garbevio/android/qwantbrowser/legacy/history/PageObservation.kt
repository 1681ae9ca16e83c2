/*
 * Holds a page's title, which may be null, as Serializable data.
 */
package com.garbevio.android.qwantbrowser.legacy.history

data class PageObservation(
    val title: String?,
) : java.io.Serializable
