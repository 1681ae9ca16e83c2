/*
 * Tracks which bookmark folder is shown and exposes that folder's node, its children, and the
 * whole tree for the move dialog. Changing folderGuid switches the repository query, and
 * flatMapLatest drops the previous folder's stream. Edits, moves and deletes are launched in
 * viewModelScope without being awaited, so the shown folder changes only when the repository's
 * stream emits again.
 */
package com.garbevio.android.qwantbrowser.ui.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garbevio.android.qwantbrowser.storage.bookmarks.BookmarksRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import mozilla.components.feature.tabs.TabsUseCases
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class BookmarksScreenViewModel @Inject constructor(
    private val bookmarksRepository: BookmarksRepository,
    private val tabsUseCases: TabsUseCases,
    val browserIcons: BrowserIcons,
) : ViewModel() {
    /**
     * Starts at the root, and visitFolder is its only writer.
     */
    private val folderGuid = MutableStateFlow(BookmarksRepository.ROOT)

    // Until the storage answers, the root is shown as an empty folder.
    val folder: StateFlow<BookmarkNode> = folderGuid
        .flatMapLatest { bookmarksRepository.getTree(it) }
        .filterNotNull()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            BookmarkNode(BookmarkNodeType.FOLDER, BookmarksRepository.ROOT, null, null, null, null, listOf()),
        )

    /**
     * A folder whose children are null shows as empty.
     */
    val bookmarks: StateFlow<List<BookmarkNode>> = folder
        .map { it.children.orEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf())

    /**
     * Null until the recursive tree first loads.
     */
    val folderTree: StateFlow<BookmarkNode?> = bookmarksRepository
        .getTree(BookmarksRepository.ROOT, recursive = true)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun visitFolder(guid: String) {
        folderGuid.value = guid
    }

    fun openBookmarkTab(bookmark: BookmarkNode, private: Boolean = false) {
        // A folder has no URL, so opening one does nothing. Otherwise the new tab is selected at
        // once.
        bookmark.url?.let { tabsUseCases.addTab(url = it, selectTab = true, private = private) }
    }

    /**
     * These three calls launch the repository work and return at once.
     */
    fun deleteBookmark(bookmark: BookmarkNode) {
        viewModelScope.launch { bookmarksRepository.delete(bookmark) }
    }

    fun editBookmark(bookmark: BookmarkNode, title: String, url: String?) {
        viewModelScope.launch { bookmarksRepository.edit(bookmark, title, url) }
    }

    fun moveBookmark(bookmark: BookmarkNode, targetFolderGuid: String) {
        viewModelScope.launch { bookmarksRepository.move(bookmark, targetFolderGuid) }
    }
}
