/*
 * Two dialogs for one bookmark node. The first edits the node's title and, when it has one, its
 * URL. The second picks the folder to move the node into. Both keep the user's choices in state
 * remembered per bookmark, so a dialog opened for another node starts from that node's values. The
 * move dialog flattens the folder tree into folders paired with their depth, which sets each row's
 * indent. Confirming calls onConfirm and then onDismiss. Cancelling or tapping outside calls only
 * onDismiss.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbevio.android.qwantbrowser.R
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType

/**
 * Names the node's kind in dialog titles: "folder" for folders and "bookmark" for every other
 * type.
 */
@Composable
private fun BookmarkNode.typeLabel() = stringResource(
    if (type == BookmarkNodeType.FOLDER) R.string.bookmarks_folder else R.string.bookmarks_bookmark
)

@Composable
fun BookmarkEditDialog(
    bookmark: BookmarkNode,
    onDismiss: () -> Unit,
    onConfirm: (title: String, url: String?) -> Unit,
) {
    // A null title starts as an empty field, so confirming without typing saves "" rather than
    // null.
    var title by remember(bookmark) { mutableStateOf(bookmark.title.orEmpty()) }
    // A null url hides the URL field and is passed back to onConfirm as null.
    var url by remember(bookmark) { mutableStateOf(bookmark.url) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.edit) + " " + bookmark.typeLabel()) },
        text = {
            Column {
                OutlinedTextField(
                    value = title,
                    onValueChange = { title = it },
                    label = { Text(stringResource(R.string.bookmarks_edit_title)) },
                    singleLine = true,
                )
                // Folders have no URL.
                url?.let { value ->
                    OutlinedTextField(
                        value = value,
                        onValueChange = { url = it },
                        label = { Text(stringResource(R.string.bookmarks_edit_url)) },
                        singleLine = true,
                    )
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(title, url); onDismiss() }) {
                // Confirming passes the fields as they stand, edited or not, to onConfirm before
                // the dialog is dismissed.
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}

@Composable
fun BookmarkMoveDialog(
    bookmark: BookmarkNode,
    folderTree: BookmarkNode,
    onDismiss: () -> Unit,
    onConfirm: (targetFolderGuid: String) -> Unit,
) {
    // Starts on the node's current parent, so confirming without picking a row moves the node to
    // where it already is. A null parent disables OK until a row is picked.
    var target by remember(bookmark) { mutableStateOf(bookmark.parentGuid) }
    // Only folder children are followed, and the walk stops at the node's own guid. Example:
    // moving folder B in root → A → B → C lists root at depth 0 and A at depth 1, while B and C
    // are skipped.
    val folders = remember(bookmark, folderTree) { folderTree.foldersWithDepth(exclude = bookmark.guid) }
    // Shown for folders whose title is null.
    val defaultName = stringResource(R.string.bookmarks_empty_default_folder_name)

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.bookmarks_move_x_to, bookmark.typeLabel())) },
        text = {
            LazyColumn {
                // Rows are keyed by guid. The indent is 16 dp per level, so depth 2 starts 32 dp
                // in.
                items(folders, key = { it.first.guid }) { (folder, depth) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { target = folder.guid }
                            .padding(start = (16 * depth).dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row and its radio button set the same target, so a tap on either
                        // selects the folder.
                        RadioButton(selected = target == folder.guid, onClick = { target = folder.guid })
                        Icon(Icons.Outlined.Folder, contentDescription = null)
                        // A folder with a null title is shown with the default folder name.
                        Text(folder.title ?: defaultName, modifier = Modifier.padding(start = 8.dp))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = { target?.let(onConfirm); onDismiss() },
                enabled = target != null,
            ) {
                // target?.let skips onConfirm when no folder is chosen, although the button is
                // disabled then anyway. onDismiss runs in every case.
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
        },
    )
}

// A folder cannot go into itself or into one of its own folders, so that subtree is left out.
private fun BookmarkNode.foldersWithDepth(exclude: String, depth: Int = 0): List<Pair<BookmarkNode, Int>> =
    if (guid == exclude) listOf()
    else listOf(this to depth) + children.orEmpty()
        .filter { it.type == BookmarkNodeType.FOLDER }
        .flatMap { it.foldersWithDepth(exclude, depth + 1) }
