// Stand-in for Mozilla Android Components' BrowserIcons (browser-icons): a site's /favicon.ico fetched through the Client, else a generated letter icon; kept in memory.
package mozilla.components.browser.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request
import mozilla.components.concept.fetch.isSuccess
import java.io.IOException

class BrowserIcons(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val httpClient: Client,
) {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val cache = LruCache<String, Icon>(CACHE_SIZE)

    /**
     * Only the origin's /favicon.ico is tried, and icons are kept in memory only; the library also
     * uses the icon resources a page declares and keeps icons on disk.
     */
    fun loadIcon(request: IconRequest): Deferred<Icon> = scope.async {
        val uri = Uri.parse(request.url)
        val origin = "${uri.scheme}://${uri.host}"
        cache.get(origin) ?: (download(uri, origin) ?: generate(uri)).also { cache.put(origin, it) }
    }

    private fun download(uri: Uri, origin: String): Icon? {
        if (uri.scheme != "http" && uri.scheme != "https" || uri.host.isNullOrEmpty()) return null
        return try {
            httpClient.fetch(Request("$origin/favicon.ico")).use { response ->
                if (response.isSuccess) response.body.useStream { BitmapFactory.decodeStream(it) } else null
            }?.let { Icon(it) }
        } catch (e: IOException) {
            null
        }
    }

    private fun generate(uri: Uri): Icon {
        val name = uri.host?.removePrefix("www.")?.takeIf { it.isNotEmpty() } ?: uri.toString()
        val color = Color.HSVToColor(floatArrayOf((name.hashCode() and 0xff) * 360f / 256, 0.5f, 0.7f))
        val bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textSize = SIZE / 2f
            textAlign = Paint.Align.CENTER
        }
        Canvas(bitmap).apply {
            drawColor(color)
            drawText((name.firstOrNull { it.isLetterOrDigit() } ?: '?').uppercase(), SIZE / 2f, SIZE * 0.68f, paint)
        }
        return Icon(bitmap)
    }

    private companion object {
        const val CACHE_SIZE = 100
        const val SIZE = 64
    }
}

data class IconRequest(
    val url: String,
)

data class Icon(
    val bitmap: Bitmap,
)
