// Stand-in for Mozilla Android Components' DownloadManager (feature-downloads); setOnDownloadStopped is a function here, as the app calls it, where upstream has a var.
package mozilla.components.feature.downloads.manager

import mozilla.components.browser.state.state.content.DownloadState

interface DownloadManager {
    val permissions: Array<String>

    /** Starts the download and returns its id, or null when it can't be downloaded. */
    fun download(download: DownloadState): String?

    fun setOnDownloadStopped(listener: (DownloadState, String, DownloadState.Status) -> Unit)

    companion object {
        const val EXTRA_DOWNLOAD_ID = "extra_download_id"
    }
}
