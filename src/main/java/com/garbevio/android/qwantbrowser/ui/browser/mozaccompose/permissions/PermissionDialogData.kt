/*
 * Pairs an engine permission request with a host string for a permission dialog.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.permissions

import mozilla.components.concept.engine.permission.PermissionRequest

data class PermissionDialogData(
    val permissionRequest: PermissionRequest,
    val host: String,
)
