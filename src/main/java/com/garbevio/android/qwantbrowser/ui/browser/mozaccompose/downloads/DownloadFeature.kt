/*
 * Watches the selected tab's pending download in a BrowserStore and takes it through confirmation,
 * runtime permissions and hand-off to a DownloadManager. The observed tab supplies the download
 * and URL. Effects react to them by opening a confirmation dialog, or by going straight to the
 * permission check when confirmation is skipped. Another effect cancels a pending request once the
 * page moves to another origin. Three boolean states choose which YesNoDialog is shown, and the
 * permission launcher's result either starts the download, offers a retry, or shows a dialog
 * pointing to app settings.
 */
package com.garbevio.android.qwantbrowser.ui.browser.mozaccompose.downloads

import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ext.getActivity
import com.garbevio.android.qwantbrowser.ext.openAppSystemSettings
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.widgets.YesNoDialog
import mozilla.components.browser.state.selector.selectedTab
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.downloads.DownloadsUseCases
import mozilla.components.feature.downloads.manager.DownloadManager
import mozilla.components.feature.downloads.toMegabyteOrKilobyteString
import mozilla.components.lib.state.ext.observeAsComposableState
import mozilla.components.support.ktx.kotlin.isSameOriginAs
import mozilla.components.feature.downloads.R as downloadsR

/**
 * onDownloadStopped defaults to a no-op and is registered on the download manager. showSnackbar
 * receives a message and an optional action.
 */
@Composable
fun DownloadFeature(
    store: BrowserStore,
    useCases: DownloadsUseCases,
    downloadManager: DownloadManager,
    onDownloadStopped: (DownloadState, String, DownloadState.Status) -> Unit = { _, _, _ -> },
    showSnackbar: (String, GarbevioApplicationViewModel.SnackbarAction?) -> Unit
) {
    val context = LocalContext.current
    val tab by store.observeAsComposableState { it.selectedTab }
    // download and url are recomputed only when the observed tab changes, and are null when no tab
    // is selected.
    val download = remember(tab) { tab?.content?.download }
    val url = remember(tab) { tab?.content?.url }
    val showDownloadRequest = remember { mutableStateOf(false) }
    val showPermissionRequest = remember { mutableStateOf(false) }
    val showPermanentlyDenied = remember { mutableStateOf(false) }
    // Snapshot of the tab that made the latest download request, kept so the request can be
    // cancelled after that tab navigates away.
    val previousTab = remember { mutableStateOf<SessionState?>(null) }

    // Hides both request dialogs; the store is told to drop the request only when both a tab and a
    // download exist.
    fun cancelDownloadRequest() {
        showDownloadRequest.value = false
        showPermissionRequest.value = false
        tab?.let { currentTab ->
            download?.let {
                useCases.cancelDownloadRequest.invoke(currentTab.id, download.id)
            }
        }
    }

    fun startDownload() {
        tab?.let { currentTab ->
            download?.let {
                // The request is consumed whether or not the manager accepts it, and a null result
                // from download() is reported only through a snackbar.
                useCases.consumeDownload.invoke(currentTab.id, download.id)
                if (downloadManager.download(download) == null) {
                    showSnackbar(
                        "Download not supported",
                        null
                    )
                }
            }
        }
    }

    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // A refused notification permission does not prevent the download
            val shouldStartDownload = result.entries.firstOrNull { entry ->
                if (entry.key != Manifest.permission.POST_NOTIFICATIONS && !entry.value) {
                    return@firstOrNull true
                } else {
                    return@firstOrNull false
                }
            } == null
            if (shouldStartDownload) {
                startDownload()
            } else {
                // If the context has no activity, no dialog appears and the request stays pending.
                context.getActivity()?.let { activity ->
                    var permanentlyDenied = false
                    // The set difference drops notifications from the refused keys before the
                    // rationale check.
                    for (permission in result.filter { !it.value }.keys - Manifest.permission.POST_NOTIFICATIONS) {
                        // After a denial, a false rationale flag means the user chose not to be
                        // asked again, so one such refused permission is enough to treat the
                        // request as permanently denied.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity,
                                permission
                            )
                        ) {
                            showPermanentlyDenied.value = true
                            cancelDownloadRequest()
                            permanentlyDenied = true
                            break
                        }
                    }
                    // Every refused permission can still be asked for, so the retry dialog is
                    // shown; its positive button runs the whole permission check again.
                    if (!permanentlyDenied) {
                        showPermissionRequest.value = true
                    }
                }
            }
        }

    // The first missing permission triggers a request for the manager's full list, and the
    // launcher callback then decides. If all are granted, or the list is empty, the download
    // starts at once.
    fun checkPermissionAndStartDownload() {
        showDownloadRequest.value = false
        var shouldRequestPermission = false
        for (permission in downloadManager.permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PERMISSION_GRANTED) {
                launcher.launch(downloadManager.permissions)
                shouldRequestPermission = true
                break
            }
        }
        if (!shouldRequestPermission) {
            startDownload()
        }
    }

    // Re-registers the stop callback whenever a different lambda instance is passed in.
    LaunchedEffect(onDownloadStopped) {
        downloadManager.setOnDownloadStopped(onDownloadStopped)
    }

    // previousTab holds the tab state from when the request appeared, so its URL is the requesting
    // page. A new URL on another origin cancels that stale request. A same-origin change leaves it
    // pending.
    LaunchedEffect(url) {
        url?.run {
            previousTab.value?.let { previous ->
                if (!previous.content.url.isSameOriginAs(url)) {
                    previous.content.download?.let {
                        useCases.cancelDownloadRequest.invoke(
                            previous.id,
                            it.id
                        )
                        showDownloadRequest.value = false
                        previousTab.value = null
                    }
                }
            }
        }
    }

    // A new request remembers its tab. It skips straight to the permission check when confirmation
    // is not wanted, and otherwise opens the confirmation dialog. A null download closes that
    // dialog.
    LaunchedEffect(download) {
        download?.let {
            previousTab.value = tab
            if (download.skipConfirmation) {
                checkPermissionAndStartDownload()
            } else {
                showDownloadRequest.value = true
            }
        } ?: run {
            showDownloadRequest.value = false
        }
    }

    if (showDownloadRequest.value) {
        // When contentLength is unknown, the size is empty and the title is shown without it.
        val fileSize = download?.contentLength?.toMegabyteOrKilobyteString() ?: ""
        YesNoDialog(
            onMainClick = { cancelDownloadRequest() },
            onPositiveClick = { checkPermissionAndStartDownload() },
            onNegativeClick = { cancelDownloadRequest() },
            title = stringResource(
                downloadsR.string.mozac_feature_downloads_dialog_title2,
                fileSize
            ),
            content = download?.fileName.toString(),
            mainImageResource = R.drawable.icons_download,
            positiveButtonText = stringResource(downloadsR.string.mozac_feature_downloads_dialog_download),
        )
    }

    // Retry dialog shown after a refusal that may still be asked again.
    if (showPermissionRequest.value) {
        YesNoDialog(
            onMainClick = { cancelDownloadRequest() },
            onPositiveClick = { checkPermissionAndStartDownload() },
            onNegativeClick = { cancelDownloadRequest() },
            content = stringResource(downloadsR.string.mozac_feature_downloads_write_external_storage_permissions_needed_message),
            mainImageResource = R.drawable.icons_download,
            positiveButtonText = stringResource(downloadsR.string.mozac_feature_downloads_button_try_again),
        )
    }

    // The request was already cancelled when this flag was set, so dismissing only hides the
    // dialog. Opening settings leaves it visible.
    if (showPermanentlyDenied.value) {
        YesNoDialog(
            onMainClick = { showPermanentlyDenied.value = false },
            onPositiveClick = { context.openAppSystemSettings() },
            onNegativeClick = { showPermanentlyDenied.value = false },
            content = stringResource(R.string.permission_permanently_refused),
            mainImageResource = R.drawable.icons_download,
            positiveButtonText = stringResource(R.string.take_me_there),
        )
    }
}
