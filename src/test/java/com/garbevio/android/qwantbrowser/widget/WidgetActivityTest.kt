/*
 * Checks the search widget's activity: typing shows suggestions, committing the text or picking a
 * suggestion opens the search, and an empty commit changes nothing. Input goes to the one text
 * field through compose, and assertOpened is given the expected query and the activity.
 */
package com.garbevio.android.qwantbrowser.widget

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.garbevio.android.qwantbrowser.GarbevioApplication
import com.garbevio.android.qwantbrowser.assertOpened
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<WidgetActivity>()

    private val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    private val store get() = app.store.get()
    private val field get() = compose.onNode(hasSetTextAction())

    @OptIn(ExperimentalTestApi::class)
    private fun type(text: String) {
        field.performTextReplacement(text)
        compose.waitUntilAtLeastOneExists(hasText("news today"), 10_000)
    }

    @Test
    fun typingShowsSuggestionsAndCommittingOpensTheSearch() {
        type("new")
        // The IME action commits the typed text as the query.
        field.performImeAction()
        assertOpened("new") { compose.activity }
    }

    @Test
    fun anEmptyCommitDoesNothingAndAPickedSuggestionOpens() {
        // An empty commit must add no tab and must leave the activity open.
        val tabs = store.state.tabs.size
        field.performImeAction()
        compose.waitForIdle()
        assertEquals(tabs, store.state.tabs.size)
        assertFalse(compose.activity.isFinishing)

        type("new")
        compose.onNodeWithText("news today").performClick()
        assertOpened("news today") { compose.activity }
    }
}
