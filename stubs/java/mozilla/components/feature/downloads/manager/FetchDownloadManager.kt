// Stand-in for Mozilla Android Components' FetchDownloadManager (feature-downloads): hands downloads to the store, whose DownloadMiddleware starts the download service, and reports when each stops.
package mozilla.components.feature.downloads.manager

import android.Manifest
import android.content.Context
import android.os.Build
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.state.content.DownloadState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.downloads.AbstractFetchDownloadService
import mozilla.components.lib.state.ext.flow
import mozilla.components.support.base.android.NotificationsDelegate
import kotlin.reflect.KClass

/**
 * The context, service class and notifications delegate are ignored in this stub, which never
 * starts a service or listens for a broadcast itself.
 */
@Suppress("UNUSED_PARAMETER")
class FetchDownloadManager(
    applicationContext: Context,
    private val store: BrowserStore,
    service: KClass<out AbstractFetchDownloadService>,
    notificationsDelegate: NotificationsDelegate,
) : DownloadManager {
    private val scope = MainScope()
    private var onDownloadStopped: (DownloadState, String, DownloadState.Status) -> Unit = { _, _, _ -> }

    override val permissions = listOfNotNull(
        Manifest.permission.INTERNET,
        Manifest.permission.WRITE_EXTERNAL_STORAGE.takeIf { Build.VERSION.SDK_INT < Build.VERSION_CODES.Q },
        Manifest.permission.POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU },
    ).toTypedArray()

    /**
     * Unlike the library's FetchDownloadManager, which checks that its permissions are granted
     * before starting a download, this stub checks no permission.
     */
    override fun download(download: DownloadState): String? {
        if (download.url.substringBefore(':').lowercase() !in listOf("http", "https", "data")) return null
        store.dispatch(DownloadAction.AddDownloadAction(download))
        scope.launch {
            val stopped = store.flow().mapNotNull { it.downloads[download.id] }.first { it.status in STOPPED }
            onDownloadStopped(stopped, stopped.id, stopped.status)
        }
        return download.id
    }

    override fun setOnDownloadStopped(listener: (DownloadState, String, DownloadState.Status) -> Unit) {
        onDownloadStopped = listener
    }

    private companion object {
        val STOPPED = listOf(DownloadState.Status.COMPLETED, DownloadState.Status.FAILED)
    }
}
