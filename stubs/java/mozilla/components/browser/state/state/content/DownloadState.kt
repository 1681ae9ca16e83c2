// Stand-in for Mozilla Android Components' browser-state DownloadState: a download, asked for by a page or running.
package mozilla.components.browser.state.state.content

import android.os.Environment
import java.util.UUID

data class DownloadState(
    val url: String,
    val fileName: String? = null,
    val contentType: String? = null,
    val contentLength: Long? = null,
    val status: Status = Status.INITIATED,
    val directoryPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
    val skipConfirmation: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
    val private: Boolean = false,
    val createdTime: Long = System.currentTimeMillis(),
) {
    enum class Status(val id: Int) {
        INITIATED(1),
        DOWNLOADING(2),
        FAILED(5),
        COMPLETED(6),
    }
}
