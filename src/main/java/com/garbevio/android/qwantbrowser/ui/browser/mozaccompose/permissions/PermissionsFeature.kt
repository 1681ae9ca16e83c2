/*
 * Handles one permission request at a time for the selected tab. Each request is first checked
 * against the answers saved for its host, and a dialog opens only when the saved answers settle
 * nothing. Every answer grants or rejects the request and removes it from the tab through the
 * store, which lets the next request come up. The dialog's Allow and Block buttons also save the
 * answer through saveAnswer, which uses statusOf and with to read and change a site's saved
 * permissions.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.core.net.toUri
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.widgets.YesNoDialog
import kotlinx.coroutines.launch
import mozilla.components.browser.engine.gecko.permission.GeckoSitePermissionsStorage
import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.permission.Permission
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.lib.state.ext.observeAsComposableState

/**
 * Asks the user about the selected tab's permission requests. The answer is saved for the site,
 * which is then answered from the storage without asking.
 */
@Composable
fun PermissionsFeature(
    store: BrowserStore,
    storage: GeckoSitePermissionsStorage,
) {
    val tab by store.observeAsComposableState { it.selectedTab }
    // Only the oldest pending request is handled. Consuming it makes the next one first, which
    // changes the key of the LaunchedEffect below.
    val request = tab?.content?.permissionRequestsList?.firstOrNull()
    // Non-null exactly while the dialog is showing, and holds the request it is asking about.
    var dialogData by remember { mutableStateOf<PermissionDialogData?>(null) }
    val scope = rememberCoroutineScope()

    // Closes the dialog before acting, so a second click cannot answer twice. Consuming the
    // request is what moves the tab on to its next request. Saving runs in the composition's scope
    // under the tab's private flag, so private and normal answers are stored apart.
    fun answer(data: PermissionDialogData, allow: Boolean, remember: Boolean) {
        dialogData = null
        val currentTab = tab ?: return
        val permissionRequest = data.permissionRequest
        if (allow) permissionRequest.grant() else permissionRequest.reject()
        store.dispatch(ContentAction.ConsumePermissionsRequest(currentTab.id, permissionRequest))
        if (remember) {
            scope.launch {
                storage.saveAnswer(data, allow, currentTab.content.private)
            }
        }
    }

    // Restarts for each new first request and closes any dialog left open for the previous one.
    LaunchedEffect(request) {
        dialogData = null
        val currentTab = tab ?: return@LaunchedEffect
        request ?: return@LaunchedEffect
        // The host comes from the request's own URI, or else from the tab's URL. A URI with no
        // host part gives an empty host.
        val data = PermissionDialogData(request, (request.uri ?: currentTab.content.url).toUri().host ?: "")
        val saved = storage.findSitePermissionsBy(data.host, private = currentTab.content.private)
        // One entry per requested permission: its saved status, or null when the site has no
        // record or the kind is not tracked.
        val statuses = request.permissions.map { saved?.statusOf(it) }
        when {
            // Kinds the browser does not ask about are rejected and never stored. An empty
            // permission list also lands here, because displayData then returns null.
            request.displayData() == null -> answer(data, allow = false, remember = false)
            // Example: a camera and microphone request with both saved as ALLOWED is granted
            // silently. With the camera ALLOWED and the microphone unsaved, it falls through to
            // the dialog.
            statuses.all { it == SitePermissions.Status.ALLOWED } -> answer(data, allow = true, remember = false)
            // A single BLOCKED entry rejects the whole request, even if the other permissions are
            // allowed.
            statuses.any { it == SitePermissions.Status.BLOCKED } -> answer(data, allow = false, remember = false)
            else -> dialogData = data
        }
    }

    // The main action rejects this time only. The positive and negative buttons also remember
    // their answer for the host.
    dialogData?.let { data ->
        val displayData = data.permissionRequest.displayData() ?: return@let
        YesNoDialog(
            onMainClick = { answer(data, allow = false, remember = false) },
            onPositiveClick = { answer(data, allow = true, remember = true) },
            onNegativeClick = { answer(data, allow = false, remember = true) },
            content = stringResource(displayData.title, data.host),
            mainImageResource = displayData.icon,
            positiveButtonText = stringResource(R.string.permission_allow),
            negativeButtonText = stringResource(R.string.permission_block),
        )
    }
}

/**
 * The dialog's text and icon for the request, or null for a request the browser does not ask
 * about.
 */
internal fun PermissionRequest.displayData(): PermissionsDialogDisplayData? {
    // Camera and microphone are looked for anywhere in the list, while location and notification
    // are recognised only as the first entry. Example: a list of location then camera gets the
    // camera text.
    val camera = permissions.any { it is Permission.ContentVideoCamera }
    val microphone = permissions.any { it is Permission.ContentAudioMicrophone }
    return when {
        camera && microphone -> PermissionsDialogDisplayData(R.string.permission_camera_microphone, R.drawable.icons_permission_camera)
        camera -> PermissionsDialogDisplayData(R.string.permission_camera, R.drawable.icons_permission_camera)
        microphone -> PermissionsDialogDisplayData(R.string.permission_microphone, R.drawable.icons_permission_microphone)
        else -> when (permissions.firstOrNull()) {
            is Permission.ContentGeoLocation -> PermissionsDialogDisplayData(R.string.permission_location, R.drawable.icons_permission_location)
            is Permission.ContentNotification -> PermissionsDialogDisplayData(R.string.permission_notification, R.drawable.icons_permission_notification)
            else -> null
        }
    }
}

/**
 * Any other permission kind gives null, which counts as neither allowed nor blocked.
 */
private fun SitePermissions.statusOf(permission: Permission): SitePermissions.Status? = when (permission) {
    is Permission.ContentVideoCamera -> camera
    is Permission.ContentAudioMicrophone -> microphone
    is Permission.ContentGeoLocation -> location
    is Permission.ContentNotification -> notification
    else -> null
}

/**
 * Changes only the field of the given kind and copies the rest. An untracked kind returns the
 * record unchanged.
 */
private fun SitePermissions.with(permission: Permission, status: SitePermissions.Status) = when (permission) {
    is Permission.ContentVideoCamera -> copy(camera = status)
    is Permission.ContentAudioMicrophone -> copy(microphone = status)
    is Permission.ContentGeoLocation -> copy(location = status)
    is Permission.ContentNotification -> copy(notification = status)
    else -> this
}

/**
 * Writes the same status for every permission in the request. The host's record is looked up again
 * here, so answers saved since the dialog opened are kept.
 */
private suspend fun GeckoSitePermissionsStorage.saveAnswer(
    data: PermissionDialogData,
    allow: Boolean,
    private: Boolean,
) {
    val status = if (allow) SitePermissions.Status.ALLOWED else SitePermissions.Status.BLOCKED
    val saved = findSitePermissionsBy(data.host, private = private)
    // Starts from the saved record, or from a new one whose origin is the host and whose savedAt
    // is the current time, and applies each permission's status in turn.
    val sitePermissions = data.permissionRequest.permissions.fold(
        saved ?: SitePermissions(origin = data.host, savedAt = System.currentTimeMillis()),
    ) { permissions, permission -> permissions.with(permission, status) }
    // A site with no saved record is created with save, and an existing one is changed with
    // update.
    if (saved == null) {
        save(sitePermissions, data.permissionRequest, private)
    } else {
        update(sitePermissions, private)
    }
}
