/*
 * Snapshots the system browser role once, at construction: whether it is available, whether this
 * app holds it, and an intent to request it. The values never refresh afterward.
 */
package com.garbevio.android.qwantbrowser.ui.preferences

import android.app.role.RoleManager
import android.content.Context
import android.content.Intent

/**
 * Class to store, check and modify the browser role.
 */
internal class RoleBrowserData(context: Context) {
    val manager: RoleManager = context.getSystemService(RoleManager::class.java)
    val isRoleAvailable = manager.isRoleAvailable(RoleManager.ROLE_BROWSER)
    /**
     * Short-circuits to false when the role is unavailable, so the held check is skipped.
     */
    val isRoleHeld = isRoleAvailable && manager.isRoleHeld(RoleManager.ROLE_BROWSER)
    val requestIntent: Intent = manager.createRequestRoleIntent(RoleManager.ROLE_BROWSER)
}
