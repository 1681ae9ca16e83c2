/*
 * Navigation routes: match is the pattern a destination registers, and route() is the string used
 * to navigate there. Browser's pattern carries an optional enum openNewTab argument that defaults
 * to NONE.
 */
package com.garbevio.android.qwantbrowser.ui.nav

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.garbevio.android.qwantbrowser.ui.browser.TabOpening

sealed class NavDestination(val match: String) {
    open fun route(): String = match

    object Browser : NavDestination("browser?openNewTab={openNewTab}") {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument("openNewTab") {
                type = NavType.EnumType(TabOpening::class.java)
                defaultValue = TabOpening.NONE
            },
        )

        override fun route(): String = "browser"

        /**
         * Builds the query from the enum's name, which NavType.EnumType parses back into
         * TabOpening.
         */
        fun route(openNewTab: TabOpening): String = "browser?openNewTab=${openNewTab.name}"
    }

    object Tabs : NavDestination("tabs")

    object History : NavDestination("history")

    object Bookmarks : NavDestination("bookmarks")

    object Preferences : NavDestination("preferences")
}
