/*
 * Room data-access interface for the site_permissions table: insert or update one row, list every
 * row newest saved_at first (as a plain list or as a paging source), find the row for one origin,
 * and delete one row or all rows.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface SitePermissionsDao {
    /**
     * Returns the new row id. Under Room's default conflict strategy, a second row with an
     * existing origin fails the primary-key constraint.
     */
    @Insert
    fun insert(entity: SitePermissionsEntity): Long

    @Update
    fun update(entity: SitePermissionsEntity)

    @Query("SELECT * FROM site_permissions ORDER BY saved_at DESC")
    fun getSitePermissions(): List<SitePermissionsEntity>

    @Query("SELECT * FROM site_permissions ORDER BY saved_at DESC")
    fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity>

    @Query("SELECT * FROM site_permissions where origin =:origin LIMIT 1")
    fun getSitePermissionsBy(origin: String): SitePermissionsEntity?

    @Delete
    fun deleteSitePermissions(entity: SitePermissionsEntity)

    @Query("DELETE FROM site_permissions")
    fun deleteAllSitePermissions()
}
