/*
 * Bundles one menu entry's label, icon resource id and click action.
 */
package com.garbevio.android.qwantbrowser.ui.history

data class MenuItem(
    val label: String,
    val icon: Int,
    val onClick: () -> Unit
)
