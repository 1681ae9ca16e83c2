// Stand-in for Mozilla Android Components' PlacesBookmarksStorage (browser-storage-sync): the bookmark tree kept in a SQLite file on the device.
package mozilla.components.browser.storage.sync

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import mozilla.components.concept.storage.BookmarkInfo
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import mozilla.components.concept.storage.BookmarkRoot
import mozilla.components.concept.storage.BookmarksStorage
import java.util.UUID

class PlacesBookmarksStorage(context: Context) : BookmarksStorage {
    private val db by lazy {
        object : SQLiteOpenHelper(context, "places_bookmarks.sqlite", null, 1) {
            // Every instance opens the same file (as upstream's share one connection): another may create it at the same time.
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS bookmarks (guid TEXT PRIMARY KEY, type INTEGER NOT NULL, parent TEXT, " +
                        "position INTEGER NOT NULL, title TEXT, url TEXT)",
                )
                BookmarkRoot.values().forEachIndexed { i, root ->
                    db.execSQL(
                        "INSERT OR IGNORE INTO bookmarks VALUES (?, ?, ?, ?, NULL, NULL)",
                        arrayOf(
                            root.id,
                            BookmarkNodeType.FOLDER.ordinal,
                            BookmarkRoot.Root.id.takeIf { i > 0 },
                            maxOf(i - 1, 0),
                        ),
                    )
                }
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
    }

    override suspend fun getTree(guid: String, recursive: Boolean) = io {
        nodes("guid = ?", guid, if (recursive) Int.MAX_VALUE else 1).firstOrNull()
    }

    override suspend fun getBookmarksWithUrl(url: String) = io { nodes("url = ?", url, 0) }

    /**
     * The parent guid is not checked here, so an item can be stored under a folder that does not
     * exist or under a non-folder node. The library's Places storage rejects such a parent.
     */
    override suspend fun addItem(parentGuid: String, url: String, title: String, position: UInt?) = io {
        val guid = UUID.randomUUID().toString().replace("-", "").take(12)
        write {
            db.execSQL(
                "INSERT INTO bookmarks VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(guid, BookmarkNodeType.ITEM.ordinal, parentGuid, place(parentGuid, position), title, url),
            )
        }
        guid
    }

    override suspend fun updateNode(guid: String, info: BookmarkInfo) = io {
        val node = nodes("guid = ?", guid, 0).firstOrNull() ?: return@io
        write {
            val parent = info.parentGuid ?: node.parentGuid!!
            var position = node.position!!.toLong()
            if (parent != node.parentGuid || info.position != null) {
                detach(node)
                position = place(parent, info.position)
            }
            db.execSQL(
                "UPDATE bookmarks SET parent = ?, position = ?, title = COALESCE(?, title), url = COALESCE(?, url) WHERE guid = ?",
                arrayOf(parent, position, info.title, info.url, guid),
            )
        }
    }

    /**
     * Here any existing guid is deleted with its whole subtree, the built-in roots included. The
     * library's Places storage refuses to delete a root.
     */
    override suspend fun deleteNode(guid: String) = io {
        val node = nodes("guid = ?", guid, Int.MAX_VALUE).firstOrNull() ?: return@io false
        write {
            detach(node)
            fun delete(n: BookmarkNode) {
                n.children?.forEach(::delete)
                db.execSQL("DELETE FROM bookmarks WHERE guid = ?", arrayOf(n.guid))
            }
            delete(node)
        }
        true
    }

    // Takes the node out of its folder's order; the caller then moves or deletes it.
    private fun detach(node: BookmarkNode) {
        db.execSQL("UPDATE bookmarks SET parent = NULL WHERE guid = ?", arrayOf(node.guid))
        db.execSQL(
            "UPDATE bookmarks SET position = position - 1 WHERE parent = ? AND position > ?",
            arrayOf(node.parentGuid, node.position!!.toLong()),
        )
    }

    // Makes room at the asked position (or the end) of a folder and returns it.
    private fun place(parent: String, position: UInt?): Long {
        val count = DatabaseUtils.queryNumEntries(db, "bookmarks", "parent = ?", arrayOf(parent))
        val at = position?.toLong()?.coerceAtMost(count) ?: count
        db.execSQL("UPDATE bookmarks SET position = position + 1 WHERE parent = ? AND position >= ?", arrayOf(parent, at))
        return at
    }

    private fun nodes(where: String, arg: String, depth: Int): List<BookmarkNode> =
        db.rawQuery("SELECT * FROM bookmarks WHERE $where ORDER BY position", arrayOf(arg)).rows { c ->
            BookmarkNode(
                type = BookmarkNodeType.values()[c.getInt(1)],
                guid = c.getString(0),
                parentGuid = c.getString(2),
                position = c.getInt(3).toUInt(),
                title = c.getString(4),
                url = c.getString(5),
                children = null,
            )
        }.map {
            if (depth > 0 && it.type == BookmarkNodeType.FOLDER) it.copy(children = nodes("parent = ?", it.guid, depth - 1)) else it
        }

    private fun write(block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
