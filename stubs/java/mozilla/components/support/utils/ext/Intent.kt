// Stand-in for Mozilla Android Components' Intent extensions (support-utils).
package mozilla.components.support.utils.ext

import android.content.Intent
import android.os.Parcelable

fun <T : Parcelable> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    @Suppress("DEPRECATION")
    getParcelableExtra<Parcelable>(name)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
