/*
 * Drives the Assist activity and the clipboard observer directly through views and the clipboard.
 * Typing fetches suggestions, committing or tapping the clipboard row opens a search that
 * assertOpened checks, and the cross clears the field. Because suggestions arrive asynchronously,
 * the file polls with its own waitUntil helper.
 */
package com.garbevio.android.qwantbrowser.legacy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.assertOpened
import com.garbevio.android.qwantbrowser.legacy.assist.Assist
import com.garbevio.android.qwantbrowser.legacy.assist.SuggestAdapter
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AssistTest {
    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Polls the condition for up to 10 seconds. Between polls it runs pending main-looper work and
     * sleeps 20 ms, so callbacks posted to the main thread can land. Past the deadline, check
     * throws with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun typingShowsSuggestionsAndCommittingOpensTheSearch() {
        ActivityScenario.launch(Assist::class.java).onActivity { assist ->
            val search = assist.requireViewById<TextInputEditText>(R.id.search_text)
            val suggestions = assist.requireViewById<RecyclerView>(R.id.suggest_recyclerview).adapter as SuggestAdapter

            // Committing an empty field must not finish the activity.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertFalse(assist.isFinishing)

            search.setText("new")
            // Waits for the async suggestions for "new" to include "news today" before committing,
            // so the commit happens with suggestions loaded.
            waitUntil { "news today" in suggestions.suggestions }
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertOpened("new") { assist }
        }
    }

    @Test
    fun theClipboardRowAndTheCross() {
        // The clip is set before launch so that Assist sees it when it builds its clipboard row.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "copied words"))
        ActivityScenario.launch(Assist::class.java).onActivity { assist ->
            val search = assist.requireViewById<TextInputEditText>(R.id.search_text)
            val cross = assist.requireViewById<View>(R.id.widget_search_bar_cross)
            // The cross is hidden while the field is empty and appears as soon as text is set.
            assertEquals(View.GONE, cross.visibility)
            search.setText("abc")
            assertEquals(View.VISIBLE, cross.visibility)
            cross.performClick()
            assertEquals("", search.text.toString())

            val clipboardRow = assist.requireViewById<View>(R.id.clipboard_layout)
            assertEquals(View.VISIBLE, clipboardRow.visibility)
            clipboardRow.performClick()
            assertOpened("copied words") { assist }
        }
    }

    @Test
    fun observerKeepsTheTextCopiedWhileStarted() {
        // Between start and stop, the observer records the latest primary clip. After stop, later
        // copies leave the recorded text as it was, so it stays "first".
        val observer = ClObserver(app)
        observer.start()
        clipboard.setPrimaryClip(ClipData.newPlainText("", "first"))
        assertEquals("first", observer.text)
        observer.stop()
        clipboard.setPrimaryClip(ClipData.newPlainText("", "second"))
        assertEquals("first", observer.text)
    }
}
