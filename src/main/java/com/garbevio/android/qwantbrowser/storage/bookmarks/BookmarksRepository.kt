/*
 * Wraps the bookmarks storage so screens can observe bookmark trees and change bookmarks. getTree
 * returns a flow driven by a change counter. Each write method here bumps that counter after its
 * storage call returns, and every collected tree flow then reads the tree again.
 */
package com.garbevio.android.qwantbrowser.storage.bookmarks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import mozilla.components.concept.storage.BookmarkInfo
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkRoot
import mozilla.components.concept.storage.BookmarksStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookmarksRepository @Inject constructor(
    private val storage: BookmarksStorage,
) {
    // Bumped by every change made here, so that the trees below are read again.
    private val changes = MutableStateFlow(0)

    /**
     * A state flow emits its current value when collected, so a new collector gets the tree at
     * once and again after each change.
     */
    fun getTree(guid: String, recursive: Boolean = false): Flow<BookmarkNode?> =
        changes.map { storage.getTree(guid, recursive) }

    suspend fun isBookmarked(url: String): Boolean = storage.getBookmarksWithUrl(url).isNotEmpty()

    suspend fun addBookmark(url: String, title: String) {
        // New bookmarks go directly under ROOT with no position given, never into a folder.
        storage.addItem(parentGuid = ROOT, url = url, title = title, position = null)
        changes.update { it + 1 }
    }

    suspend fun deleteBookmarkFor(url: String) {
        // Removes every bookmark with this URL; for example, the same page saved in two folders
        // loses both entries. If none match, only the counter is bumped.
        storage.getBookmarksWithUrl(url).forEach { storage.deleteNode(it.guid) }
        changes.update { it + 1 }
    }

    suspend fun delete(bookmark: BookmarkNode) {
        storage.deleteNode(bookmark.guid)
        changes.update { it + 1 }
    }

    /**
     * Keeps the parent and the position and replaces the title and url; url may be null.
     */
    suspend fun edit(bookmark: BookmarkNode, title: String, url: String?) =
        update(bookmark, BookmarkInfo(bookmark.parentGuid, bookmark.position, title, url))

    /**
     * Keeps the title and url, swaps the parent and gives no position, so the storage decides
     * where in the target folder the bookmark lands.
     */
    suspend fun move(bookmark: BookmarkNode, targetFolderGuid: String) =
        update(bookmark, BookmarkInfo(targetFolderGuid, null, bookmark.title, bookmark.url))

    private suspend fun update(bookmark: BookmarkNode, info: BookmarkInfo) {
        storage.updateNode(bookmark.guid, info)
        changes.update { it + 1 }
    }

    companion object {
        /**
         * The mobile bookmarks root; every bookmark added here goes under it.
         */
        val ROOT = BookmarkRoot.Mobile.id
    }
}
