// Stand-in for Mozilla Android Components' PlacesHistoryStorage (browser-storage-sync): visits kept in a SQLite file on the device.
package mozilla.components.browser.storage.sync

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.PageObservation
import mozilla.components.concept.storage.PageVisit
import mozilla.components.concept.storage.VisitInfo

class PlacesHistoryStorage(context: Context) : HistoryStorage {
    private val db by lazy {
        object : SQLiteOpenHelper(context, "places_history.sqlite", null, 1) {
            // Every instance opens the same file (as upstream's share one connection): another may create it at the same time.
            override fun onCreate(db: SQLiteDatabase) = db.execSQL(
                "CREATE TABLE IF NOT EXISTS visits (url TEXT NOT NULL, title TEXT, visit_time INTEGER NOT NULL)",
            )

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }.writableDatabase
    }

    override suspend fun recordVisit(uri: String, visit: PageVisit) = io {
        // A new visit keeps the title already observed for its page.
        db.execSQL(
            "INSERT INTO visits VALUES (?, (SELECT title FROM visits WHERE url = ? ORDER BY visit_time DESC LIMIT 1), ?)",
            arrayOf<Any>(uri, uri, System.currentTimeMillis()),
        )
    }

    override suspend fun recordObservation(uri: String, observation: PageObservation) = io {
        observation.title?.let { db.execSQL("UPDATE visits SET title = ? WHERE url = ?", arrayOf(it, uri)) }
        Unit
    }

    // Every visit, newest first: a page visited twice is listed twice.
    override suspend fun getVisitsPaginated(offset: Long, count: Long) = io {
        db.rawQuery(
            "SELECT url, title, visit_time FROM visits ORDER BY visit_time DESC LIMIT ? OFFSET ?",
            arrayOf(count.toString(), offset.toString()),
        ).rows { c ->
            VisitInfo(
                url = c.getString(0),
                title = c.getString(1),
                visitTime = c.getLong(2),
            )
        }
    }

    override suspend fun deleteEverything() = io { db.execSQL("DELETE FROM visits") }

    override suspend fun deleteVisitsFor(url: String) = io {
        db.execSQL("DELETE FROM visits WHERE url = ?", arrayOf(url))
    }
}

internal suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

internal fun <T> Cursor.rows(row: (Cursor) -> T): List<T> = use {
    buildList { while (moveToNext()) add(row(this@rows)) }
}
