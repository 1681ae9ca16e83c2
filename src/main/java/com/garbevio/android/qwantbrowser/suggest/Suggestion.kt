package com.garbevio.android.qwantbrowser.suggest

sealed class Suggestion {
    /** An open tab matching the typed text. */
    data class SelectTabSuggestion(val url: String, val title: String) : Suggestion()

    /** A search term proposed by the search API. */
    data class SearchSuggestion(val text: String) : Suggestion()

    /** A brand's website proposed by the search API. */
    data class BrandSuggestion(val url: String, val name: String, val domain: String) : Suggestion()

    /** A URL or a text (one of both) to open, from the clipboard or the known domains. */
    data class OpenTabSuggestion(val url: String?, val title: String?) : Suggestion()
}

/** The suggestion's URL, else its text: what picking it opens, or its arrow puts in the field. */
fun Suggestion.toText(): String = when (this) {
    is Suggestion.SelectTabSuggestion -> url
    is Suggestion.SearchSuggestion -> text
    is Suggestion.BrandSuggestion -> url
    is Suggestion.OpenTabSuggestion -> url ?: title ?: ""
}
