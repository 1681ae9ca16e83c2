/*
 * Each suggestion source returns, possibly after suspending, its suggestions for the typed text.
 */
package com.garbevio.android.qwantbrowser.suggest

interface SuggestionProvider {
    suspend fun getSuggestions(text: String): List<Suggestion>
}
