/*
 * Offers the clipboard's first item as one suggestion when its trimmed text contains the trimmed
 * typed text, ignoring case. Typed text that trims to "" is contained in every string, so any
 * non-empty clip is then offered.
 */
package com.garbevio.android.qwantbrowser.suggest.providers

import android.content.ClipboardManager
import android.content.Context
import com.garbevio.android.qwantbrowser.ext.toUrlOrNull
import com.garbevio.android.qwantbrowser.suggest.Suggestion
import com.garbevio.android.qwantbrowser.suggest.SuggestionProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Proposes the clipboard's text when it contains the typed text. */
class ClipboardProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : SuggestionProvider {
    override suspend fun getSuggestions(text: String): List<Suggestion> {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A missing clip, a clip with no items, or an item with no text all give null, which leads
        // to no suggestion.
        val clip = clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()?.trim()
        if (clip.isNullOrEmpty() || !clip.contains(text.trim(), ignoreCase = true)) return emptyList()
        val url = clip.toUrlOrNull()
        // A clip that parses as a URL is offered as a link to open with no title. Any other clip
        // is kept only as the title.
        return listOf(Suggestion.OpenTabSuggestion(url = url, title = if (url == null) clip else null))
    }
}
