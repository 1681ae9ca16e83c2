/*
 * Shows the bookmark nodes of the current folder as a scrolling list, or a placeholder naming the
 * folder when it has none. The view model's bookmark list is collected, re-sorted and turned into
 * one lazy row per node, each with its own overflow menu. Menu actions either call the view model
 * directly (open, delete) or store the chosen node in editItem or moveItem. Those two states drive
 * the edit and move dialogs drawn after the list, and dismissing a dialog clears its state.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import com.garbevio.android.qwantbrowser.ui.browser.suggest.WebsiteRow
import com.garbevio.android.qwantbrowser.ui.browser.suggest.WebsiteRowWithIcon
import com.garbevio.android.qwantbrowser.ui.widgets.Dropdown
import com.garbevio.android.qwantbrowser.ui.widgets.DropdownItem
import com.garbevio.android.qwantbrowser.ui.widgets.EmptyPagePlaceholder
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import java.util.Locale

@Composable
fun BookmarksList(
    viewModel: BookmarksScreenViewModel,
    onBrowse: () -> Unit,
    state: LazyListState = rememberLazyListState()
) {
    // collectAsState without an initial value needs a StateFlow, so the list starts from its
    // current value and each emission recomposes this function.
    val bookmarks by viewModel.bookmarks.collectAsState()

    // Sorted by node type (descending), then by title ignoring case
    val sortedBookmarks by remember(bookmarks) {
        // Keyed on the collected list, so sorting reruns only when a new list arrives. Types
        // compare by enum declaration order, reversed. Within one type, Kotlin's compareValues
        // puts a null title first, so titles "b", "A" and null sort as null, "A", "b".
        derivedStateOf {
            bookmarks.sortedWith(
                compareByDescending<BookmarkNode> { it.type }
                    .thenBy { it.title?.lowercase(Locale.getDefault()) }
            )
        }
    }

    // The folder is used only by the empty placeholder, for its title.
    val folder = viewModel.folder.collectAsState().value

    // Shared between each row's menu and the dialogs at the end: a non-null value opens the dialog
    // for that node, and null closes it.
    var editItem: BookmarkNode? by remember { mutableStateOf(null) }
    var moveItem: BookmarkNode? by remember { mutableStateOf(null) }


    // The placeholder appears only when the current folder has no nodes of any type, separators
    // included.
    if (sortedBookmarks.isNotEmpty()) {
        LazyColumn(state = state) {
            // Each node becomes one lazy item, in sorted order. Its menu lambda is built here and
            // passed to the row as its actions.
            sortedBookmarks.forEach { bookmark ->

                val itemMenu: @Composable RowScope.() -> Unit = {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Remembered inside each row's menu, so every row has its own expanded
                        // flag.
                        var showMenu by remember { mutableStateOf(false) }

                        IconButton(
                            onClick = { showMenu = true },
                            content = { Icon(Icons.Outlined.MoreVert, contentDescription = null) }
                        )

                        Dropdown(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false }
                        ) {
                            // Label appended to the move, edit and delete texts. Node types other
                            // than bookmark and folder get an empty label.
                            val type = when (bookmark.type) {
                                BookmarkNodeType.ITEM -> stringResource(R.string.bookmarks_bookmark)
                                BookmarkNodeType.FOLDER -> stringResource(R.string.bookmarks_folder)
                                else -> ""
                            }

                            // Opening in a tab and copying the link apply only to bookmark items.
                            // Move, edit and delete below are offered for every node type that
                            // gets this menu.
                            if (bookmark.type == BookmarkNodeType.ITEM) {
                                // Opens the bookmark through the view model and then calls
                                // onBrowse, so the caller can leave the bookmarks screen.
                                DropdownItem(
                                    text = stringResource(mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_open_link_in_new_tab),
                                    onClick = {
                                        viewModel.openBookmarkTab(bookmark)
                                        onBrowse()
                                    },
                                    iconRes = R.drawable.icons_add_tab
                                )
                                // Same as the previous entry, but the second argument asks for a
                                // private tab.
                                DropdownItem(
                                    text = stringResource(mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_open_link_in_private_tab),
                                    onClick = {
                                        viewModel.openBookmarkTab(bookmark, true)
                                        onBrowse()
                                    },
                                    iconRes = R.drawable.icons_privacy_mask
                                )

                                // Offered only when the bookmark has a URL. The clipboard is read
                                // here because onClick is not a composable scope.
                                bookmark.url?.let { url ->
                                    val clipboard = LocalClipboardManager.current
                                    DropdownItem(
                                        text = stringResource(mozilla.components.feature.contextmenu.R.string.mozac_feature_contextmenu_copy_link),
                                        onClick = {
                                            clipboard.setText(AnnotatedString(url))
                                            showMenu = false
                                        },
                                        iconRes = R.drawable.icons_paste
                                    )
                                }
                            }


                            // Only records the node. The move dialog needs the folder tree as well
                            // before it appears.
                            DropdownItem(
                                text = stringResource(R.string.bookmarks_move_x_to, type),
                                onClick = { moveItem = bookmark; showMenu = false },
                                iconRes = R.drawable.icons_arrow_forward
                            )
                            DropdownItem(
                                text = stringResource(R.string.edit) + " " + type,
                                onClick = { editItem = bookmark; showMenu = false },
                                iconRes = R.drawable.icons_edit
                            )
                            // Deletes immediately with no confirmation. The list updates once the
                            // view model emits the new bookmarks.
                            DropdownItem(
                                text = stringResource(R.string.delete) + " " + type,
                                onClick = {
                                    viewModel.deleteBookmark(bookmark)
                                    showMenu = false
                                },
                                iconRes = R.drawable.icons_trash
                            )
                        }
                    }
                }

                item {
                    when (bookmark.type) {
                        BookmarkNodeType.ITEM -> {
                            // A tap anywhere on the row opens the bookmark in a normal tab. A
                            // missing URL is shown as an empty subtitle.
                            WebsiteRowWithIcon(
                                title = bookmark.title,
                                subtitle = bookmark.url ?: "",
                                model = viewModel.browserIcons,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        viewModel.openBookmarkTab(bookmark)
                                        onBrowse()
                                    }
                                    .padding(start = 16.dp),
                                actions = itemMenu
                            )
                        }

                        // A tap switches the view model to this folder by guid, which in turn
                        // changes the collected bookmarks and folder.
                        BookmarkNodeType.FOLDER ->
                            WebsiteRow(
                                title = bookmark.title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        viewModel.visitFolder(bookmark.guid)
                                    }
                                    .padding(start = 16.dp),
                                icon = {
                                    Icon(
                                        Icons.Outlined.Folder,
                                        contentDescription = null
                                    )
                                },
                                actions = itemMenu
                            )

                        // Separators are drawn as a plain divider with no menu.
                        BookmarkNodeType.SEPARATOR -> HorizontalDivider(
                            thickness = 1.dp,
                            color = MaterialTheme.colorScheme.outline
                        )
                    }
                }
            }
        }
    } else {
        // A folder without a title falls back to a default folder name in the heading.
        val folderName = folder.title ?: stringResource(R.string.bookmarks_empty_default_folder_name)
        EmptyPagePlaceholder(
            iconRes = R.drawable.icons_bookmark,
            title = stringResource(R.string.bookmarks_empty_title, folderName),
            subtitle = stringResource(R.string.bookmarks_empty_message)
        )
    }

    // Confirming passes the new title and URL to the view model. Only dismissal sets editItem back
    // to null.
    editItem?.let { bookmark ->
        BookmarkEditDialog(
            bookmark = bookmark,
            onDismiss = { editItem = null },
            onConfirm = { title, url -> viewModel.editBookmark(bookmark, title, url) }
        )
    }

    // The tree may be null. It is collected on every composition, even when no move is pending.
    val folderTree = viewModel.folderTree.collectAsState().value

    // While the tree is null, no dialog is shown but moveItem stays set. The dialog then appears
    // as soon as the tree is emitted.
    moveItem?.let { bookmark ->
        folderTree?.let { tree ->
            BookmarkMoveDialog(
                bookmark = bookmark,
                folderTree = tree,
                onDismiss = { moveItem = null },
                onConfirm = { targetFolderGuid ->
                    viewModel.moveBookmark(
                        bookmark = bookmark,
                        targetFolderGuid = targetFolderGuid
                    )
                }
            )
        }
    }
}
