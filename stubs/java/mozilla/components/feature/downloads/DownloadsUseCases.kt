// Stand-in for Mozilla Android Components' DownloadsUseCases (feature-downloads): a tab's download request cancelled or consumed.
package mozilla.components.feature.downloads

import mozilla.components.browser.state.action.ContentAction
import mozilla.components.browser.state.store.BrowserStore
import java.util.Locale

class DownloadsUseCases(store: BrowserStore) {
    class ConsumeDownloadUseCase internal constructor(private val store: BrowserStore) {
        operator fun invoke(tabId: String, downloadId: String) {
            store.dispatch(ContentAction.ConsumeDownloadAction(tabId, downloadId))
        }
    }

    // Both take the request off the tab: nothing is downloaded before the request is accepted.
    val cancelDownloadRequest = ConsumeDownloadUseCase(store)
    val consumeDownload = ConsumeDownloadUseCase(store)
}

fun Long.toMegabyteOrKilobyteString(): String = if (this >= MEGABYTE) {
    String.format(Locale.ROOT, "%.2f MB", this / MEGABYTE)
} else {
    String.format(Locale.ROOT, "%.2f KB", this / KILOBYTE)
}

private const val KILOBYTE = 1024.0
private const val MEGABYTE = KILOBYTE * 1024
