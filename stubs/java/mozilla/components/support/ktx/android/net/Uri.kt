// Stand-in for Mozilla Android Components' Uri extensions (support-ktx).
package mozilla.components.support.ktx.android.net

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/** Whether this is a file URI inside the app's private data directory (unreadable paths count as inside). */
fun Uri.isUnderPrivateAppDirectory(context: Context): Boolean {
    if (scheme != ContentResolver.SCHEME_FILE) return false
    return try {
        val uriPath = path ?: return true
        File(uriPath).canonicalPath.startsWith(File(context.applicationInfo.dataDir).canonicalPath)
    } catch (e: IOException) {
        true
    }
}
