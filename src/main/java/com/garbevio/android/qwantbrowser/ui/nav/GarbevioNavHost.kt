/*
 * Builds the app's Compose NavHost, with the browser as its start destination. Every screen leaves
 * through navigateSingleTopTo. History, bookmarks and preferences share one onBrowse callback back
 * to the browser route, while the tabs screen passes a TabOpening that the browser entry reads
 * back from its "openNewTab" argument. The browser, tabs and preferences screens receive the same
 * application view model, so they share its state.
 */
package com.garbevio.android.qwantbrowser.ui.nav

import android.os.Build
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.garbevio.android.qwantbrowser.ext.navigateSingleTopTo
import com.garbevio.android.qwantbrowser.ui.GarbevioApplicationViewModel
import com.garbevio.android.qwantbrowser.ui.bookmarks.BookmarksScreen
import com.garbevio.android.qwantbrowser.ui.browser.BrowserScreen
import com.garbevio.android.qwantbrowser.ui.browser.TabOpening
import com.garbevio.android.qwantbrowser.ui.history.HistoryScreen
import com.garbevio.android.qwantbrowser.ui.preferences.PreferencesScreen
import com.garbevio.android.qwantbrowser.ui.tabs.TabsScreen

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GarbevioNavHost(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    appViewModel: GarbevioApplicationViewModel = hiltViewModel()
) {

    val onBrowse: () -> Unit = { navController.navigateSingleTopTo(NavDestination.Browser.route()) }

    // These defaults are full-width 400 ms slides and apply to every destination that sets no
    // transitions of its own.
    NavHost(
        navController = navController,
        startDestination = NavDestination.Browser.match,
        enterTransition = { slideIntoContainer(SlideDirection.Left, tween(400)) },
        exitTransition = { slideOutOfContainer(SlideDirection.Right, tween(400)) },
        popEnterTransition = { slideIntoContainer(SlideDirection.Right, tween(400)) },
        popExitTransition = { slideOutOfContainer(SlideDirection.Right, tween(400)) },
        modifier = modifier
    ) {
        // The browser overrides the defaults with slides offset by a fifth of the container size,
        // for example 200 px on a 1000 px wide screen.
        composable(
            route = NavDestination.Browser.match,
            arguments = NavDestination.Browser.arguments,
            enterTransition = { slideIntoContainer(SlideDirection.Left, tween(400), { it / 5 }) },
            exitTransition = { slideOutOfContainer(SlideDirection.Left, tween(400), { it / 5 }) },
            popEnterTransition = { slideIntoContainer(SlideDirection.Right, tween(400), { it / 5 }) },
            popExitTransition = { slideOutOfContainer(SlideDirection.Left, tween(400), { it / 5 }) }
        ) { backStackEntry ->

            val tabOpening = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                // From API 33 the typed getSerializable is used, and a missing bundle or argument
                // falls back to NONE.
                backStackEntry.arguments?.getSerializable("openNewTab", TabOpening::class.java) ?: TabOpening.NONE
            }else{
                // Older releases use the untyped call. A null result fails the cast to the
                // non-null TabOpening, and that exception, like a wrong type, is caught and
                // becomes NONE.
                try{(backStackEntry.arguments?.getSerializable("openNewTab") as TabOpening)}
                catch(e: Exception){TabOpening.NONE}
            }

            // The browser picks its own destination, and route() is called with no argument.
            BrowserScreen({ destination -> navController.navigateSingleTopTo(destination.route()) }, appViewModel, openNewTab = tabOpening)
        }
        composable(NavDestination.Tabs.match) {
            // Only the tabs screen carries a TabOpening into the browser route.
            TabsScreen({ openNewTab -> navController.navigateSingleTopTo(NavDestination.Browser.route(openNewTab)) }, appViewModel)
        }
        composable(NavDestination.History.match){ HistoryScreen(onBrowse = onBrowse) }
        composable(NavDestination.Bookmarks.match){ BookmarksScreen(onBrowse) }
        composable(NavDestination.Preferences.match){ PreferencesScreen(onBrowse, appViewModel = appViewModel) }
    }
}
