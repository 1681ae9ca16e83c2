/*
 * Holds shared helpers for the Compose and Robolectric tests: search URLs, waiting for the first
 * page, driving the top menu and the per-row menus, and checking that an opened search reached
 * MainActivity.
 */
package com.garbevio.android.qwantbrowser

import android.app.Activity
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import mozilla.components.browser.state.selector.selectedTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Builds the same address form that the tests compare against tab URLs and stored bookmarks, with
 * the query inserted unencoded.
 */
fun searchUrl(query: String) = "https://www.search.example/?q=$query"

fun ComposeTestRule.waitStarted() {
    val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    // Passes once the selected tab has finished loading. It keeps waiting while there is no
    // selected tab, because a null loading value is not false.
    waitUntil(10_000) { app.store.get().state.selectedTab?.content?.loading == false }
}

fun ComposeTestRule.menu(item: String) {
    onNodeWithContentDescription("Menu").performClick()
    // Items are matched by content description, unlike openFromMenu, which matches visible text.
    onNodeWithContentDescription(item).performClick()
}

fun ComposeTestRule.openFromMenu(text: String) {
    onNodeWithContentDescription("Menu").performClick()
    onNodeWithText(text).performClick()
    waitForIdle()
}

@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.rowMenu(title: String, item: String) {
    waitUntilAtLeastOneExists(hasText(title), 5_000)
    // The clickable child of the row that carries the title is taken as its menu button.
    // filterToOne fails if there is not exactly one such child.
    onNode(hasText(title)).onChildren().filterToOne(hasClickAction()).performClick()
    onNodeWithText(item).performClick()
    waitForIdle()
}

// [activity] is read after the other checks: compose.activity idles the main looper.
fun assertOpened(query: String, activity: () -> Activity) {
    val app = ApplicationProvider.getApplicationContext<GarbevioApplication>()
    // The query is read back from the q parameter, so encoding in the URL does not affect the
    // comparison.
    assertEquals(query, Uri.parse(app.store.get().state.selectedTab!!.content.url).getQueryParameter("q"))
    // Consumes the next started activity recorded by Robolectric, so each call checks a different
    // launch.
    assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    assertTrue(activity().isFinishing)
}
