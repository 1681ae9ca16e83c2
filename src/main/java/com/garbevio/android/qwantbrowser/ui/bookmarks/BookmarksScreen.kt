/*
 * Shows one bookmark folder at a time from the view model. A header carries the folder's title, or
 * the screen title at the root, and the folder's list sits below it.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksRepository
import com.garbevio.android.qwantbrowser.ui.widgets.ScreenHeader

@Composable
fun BookmarksScreen(
    onBrowse: () -> Unit,
    viewModel: BookmarksScreenViewModel = hiltViewModel(),
) {
    val folder by viewModel.folder.collectAsState()
    // At the root the back handler is off, so back falls through to whatever handles it outside
    // this screen.
    val isRoot = folder.guid == BookmarksRepository.ROOT

    // Back (the header's too) leaves the folder first, then the screen.
    BackHandler(enabled = !isRoot) {
        // A folder with no parent guid goes back to the root. Example: from root → A → B, back
        // shows A, then root, then leaves the screen.
        viewModel.visitFolder(folder.parentGuid ?: BookmarksRepository.ROOT)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        ScreenHeader(
            title = if (isRoot) stringResource(R.string.bookmarks_screen_title) else folder.title.orEmpty(),
            icon = R.drawable.icons_bookmark,
        )
        // The list shares this view model, so a folder opened from the list changes the header
        // above it too.
        BookmarksList(viewModel = viewModel, onBrowse = onBrowse)
    }
}
