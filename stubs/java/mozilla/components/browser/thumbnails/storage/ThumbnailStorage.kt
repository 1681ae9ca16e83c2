// Stand-in for Mozilla Android Components' ThumbnailStorage (browser-thumbnails): tab thumbnails as files in the app's cache.
package mozilla.components.browser.thumbnails.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import mozilla.components.concept.base.images.ImageLoadRequest
import mozilla.components.concept.base.images.ImageSaveRequest
import java.io.File
import java.util.concurrent.Executors

/**
 * Files stay until they are deleted here, while upstream keeps thumbnails in a size-limited LRU
 * disk cache that evicts old ones.
 */
class ThumbnailStorage(private val context: Context) {
    // One thread, so a thumbnail is deleted only after it is saved.
    private val scope = CoroutineScope(Executors.newSingleThreadExecutor().asCoroutineDispatcher())

    private val directory: File
        get() = File(context.cacheDir, "mozac_browser_thumbnails")

    fun saveThumbnail(request: ImageSaveRequest, bitmap: Bitmap): Job = scope.launch {
        directory.mkdirs()
        file(request.id).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
    }

    fun loadThumbnail(request: ImageLoadRequest): Deferred<Bitmap?> = scope.async {
        file(request.id).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
    }

    fun deleteThumbnail(sessionIdOrUrl: String): Job = scope.launch { file(sessionIdOrUrl).delete() }

    fun clearThumbnails(): Job = scope.launch { directory.deleteRecursively() }

    private fun file(id: String) = File(directory, id.hashCode().toString())

    private companion object {
        const val QUALITY = 90
    }
}
