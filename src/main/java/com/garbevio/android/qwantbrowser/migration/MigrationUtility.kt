/*
 * Moves the older app's browsing history into the browser's history storage. migrate checks a flag
 * in the migration data store, runs migrateHistory, and only then sets the flag. A failure during
 * the copy therefore leaves the flag unset, and the copy is tried again on the next launch. Visits
 * are replayed oldest first, then page titles are recorded.
 */
package com.garbevio.android.qwantbrowser.migration

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.garbevio.android.qwantbrowser.legacy.history.PageObservation
import com.garbevio.android.qwantbrowser.legacy.history.Visit
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.PageVisit
import java.io.File
import java.io.ObjectInputStream
import javax.inject.Inject
import javax.inject.Singleton
import mozilla.components.concept.storage.PageObservation as HistoryObservation

@Singleton
class MigrationUtility @Inject constructor(
    @ApplicationContext private val context: Context,
    private val historyStorage: HistoryStorage,
    private val migrationData: DataStore<Preferences>,
) {
    suspend fun migrate() {
        // A missing flag reads as null, not true, so a first launch migrates.
        if (migrationData.data.first()[HISTORY_MIGRATED] == true) return
        migrateHistory()
        // Set even when no legacy file exists, since migrateHistory then returns early without
        // error.
        migrationData.edit { it[HISTORY_MIGRATED] = true }
    }

    private suspend fun migrateHistory() {
        // The older app kept its history as two serialized maps, by URL: visits, then page titles.
        val (pages, pageMeta) = withContext(Dispatchers.IO) {
            val file = File(context.filesDir, LEGACY_HISTORY_FILE)
            // An unreadable file stays unreadable, so it counts as no history.
            if (file.exists()) runCatching {
                ObjectInputStream(file.inputStream()).use {
                    @Suppress("UNCHECKED_CAST")
                    Pair(it.readObject() as Map<String, List<Visit>>, it.readObject() as Map<String, PageObservation>)
                }
            }.getOrNull() else null
        } ?: return

        // Each visit is paired with its URL, and the pairs are sorted by timestamp across all
        // pages. For example, a visit at 5 on page B is recorded before a visit at 9 on page A.
        pages.flatMap { (url, visits) -> visits.map { url to it } }
            .sortedBy { (_, visit) -> visit.timestamp }
            .forEach { (url, visit) -> historyStorage.recordVisit(url, PageVisit(visit.type)) }
        pageMeta.forEach { (url, observation) ->
            historyStorage.recordObservation(url, HistoryObservation(title = observation.title))
        }
    }

    companion object {
        const val LEGACY_HISTORY_FILE = "history.data"
        private val HISTORY_MIGRATED = booleanPreferencesKey("history_migrated")
    }
}
