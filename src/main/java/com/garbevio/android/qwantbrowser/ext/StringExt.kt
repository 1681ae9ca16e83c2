package com.garbevio.android.qwantbrowser.ext

import android.net.Uri
import android.util.Patterns
import com.garbevio.android.qwantbrowser.BuildConfig

private val urlWithScheme = Regex("^((https?|file)://|about:)\\S+$", RegexOption.IGNORE_CASE)

/** The text as a URL to load, or null when it is rather a text to search for. */
fun String.toUrlOrNull(): String? {
    val text = trim()
    return when {
        text.isEmpty() || text.any { it.isWhitespace() } -> null
        urlWithScheme.matches(text) -> text
        Patterns.WEB_URL.matcher(text).matches() -> "https://$text"
        else -> null
    }
}

fun String.isGarbevioUrl(): Boolean =
    Uri.parse(this).host == Uri.parse(BuildConfig.GARBEVIO_BASE_URL).host

/** The results category (`t` parameter) of a search-site URL, null for any other URL. */
fun getGarbevioSERPCategory(url: String): String? =
    if (url.isGarbevioUrl()) Uri.parse(url).getQueryParameter("t") else null
