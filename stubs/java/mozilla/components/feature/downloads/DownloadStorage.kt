// Stand-in for Mozilla Android Components' DownloadStorage (feature-downloads): the downloads kept in a JSON file on the device.
package mozilla.components.feature.downloads

import android.content.Context
import android.util.AtomicFile
import androidx.core.util.readText
import androidx.core.util.writeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.browser.state.state.content.DownloadState
import org.json.JSONObject
import java.io.File
import java.io.IOException

class DownloadStorage(context: Context) {
    /**
     * Downloads are kept as entries of one JSON file in this stub, whereas the library's
     * DownloadStorage keeps them in a Room database.
     */
    private val file = AtomicFile(File(context.filesDir, "mozac_downloads.json"))

    suspend fun add(download: DownloadState) = update(download)

    suspend fun update(download: DownloadState) = withContext(Dispatchers.IO) {
        synchronized(this@DownloadStorage) {
            val all = try {
                JSONObject(file.readText())
            } catch (e: IOException) {
                JSONObject()
            }
            all.put(
                download.id,
                JSONObject()
                    .put("url", download.url)
                    .put("fileName", download.fileName)
                    .put("contentType", download.contentType)
                    .put("contentLength", download.contentLength)
                    .put("status", download.status.id)
                    .put("directoryPath", download.directoryPath)
                    .put("createdTime", download.createdTime),
            )
            runCatching { file.writeText(all.toString()) }
        }
    }
}
