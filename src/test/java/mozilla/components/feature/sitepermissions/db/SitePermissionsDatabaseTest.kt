/*
 * Checks Room storage of site permissions. A saved row is found by its origin after the shared
 * database is closed and reopened, and the DAO updates rows, lists them newest first and deletes
 * them. The first test goes through OnDiskSitePermissionsStorage and the shared database, the
 * second through a throwaway in-memory database.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SitePermissionsDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `a saved site permission is found by origin after the database restarts, then deleted`() = runBlocking(Dispatchers.IO) {
        val permissions = SitePermissions(
            "https://maps.example.org",
            location = Status.ALLOWED,
            camera = Status.BLOCKED,
            autoplayAudible = AutoplayStatus.ALLOWED,
            savedAt = 1234,
        )
        OnDiskSitePermissionsStorage(context).save(permissions)
        // The shared database is closed before a new storage reads, so the row has to be found
        // after a reopen.
        SitePermissionsDatabase.get(context).close()

        val storage = OnDiskSitePermissionsStorage(context)
        assertEquals(permissions, storage.findSitePermissionsBy("https://maps.example.org"))
        SitePermissionsDatabase.get(context).sitePermissionsDao().deleteSitePermissions(permissions.toSitePermissionsEntity())
        assertNull(storage.findSitePermissionsBy("https://maps.example.org"))
    }

    @Test
    fun `an update rewrites the row of its origin, lists are newest first, and all rows can be deleted`() = runBlocking(Dispatchers.IO) {
        val database = Room.inMemoryDatabaseBuilder(context, SitePermissionsDatabase::class.java).build()
        val dao = database.sitePermissionsDao()
        val older = SitePermissions("https://a.example.org", savedAt = 1)
        val newer = SitePermissions("https://b.example.org", savedAt = 2)
        dao.insert(older.toSitePermissionsEntity())
        dao.insert(newer.toSitePermissionsEntity())
        val updated = older.copy(microphone = Status.ALLOWED, autoplayInaudible = AutoplayStatus.BLOCKED, savedAt = 3)
        dao.update(updated.toSitePermissionsEntity())

        // Rows come newest first by savedAt: the updated row, now saved at 3, comes before newer
        // at 2, and the update replaced the old row instead of adding one.
        assertEquals(listOf(updated, newer), dao.getSitePermissions().map { it.toSitePermission() })
        dao.deleteAllSitePermissions()
        assertEquals(emptyList<SitePermissionsEntity>(), dao.getSitePermissions())
        database.close()
    }
}
