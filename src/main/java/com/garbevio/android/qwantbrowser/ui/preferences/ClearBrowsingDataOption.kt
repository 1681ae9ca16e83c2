/*
 * Holds one clear-data choice: its label resource, a mutable checked state and its value.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

internal data class ClearBrowsingDataOption(
    val label: Int,
    var checked: Boolean,
    val value: Int
)
