// Stand-in for Mozilla Android Components' DownloadMiddleware (feature-downloads): keeps the downloads in the DownloadStorage and starts the download service for each new one.
package mozilla.components.feature.downloads

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.DownloadAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.feature.downloads.manager.DownloadManager
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class DownloadMiddleware(
    private val applicationContext: Context,
    private val downloadServiceClass: Class<*>,
    private val downloadStorage: DownloadStorage,
) : Middleware<BrowserState, BrowserAction> {
    private val scope = CoroutineScope(Dispatchers.IO)

    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        when (action) {
            is DownloadAction.AddDownloadAction -> {
                // Private downloads are not kept.
                if (!action.download.private) scope.launch { downloadStorage.add(action.download) }
                applicationContext.startService(
                    Intent(applicationContext, downloadServiceClass)
                        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, action.download.id),
                )
            }
            is DownloadAction.UpdateDownloadAction ->
                if (!action.download.private) scope.launch { downloadStorage.update(action.download) }
            else -> Unit
        }
    }
}
