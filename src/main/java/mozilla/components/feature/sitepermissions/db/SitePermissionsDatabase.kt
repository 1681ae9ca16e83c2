/*
 * Room database holding the site_permissions table, with StatusConverter storing the status enums
 * as integers; the companion caches a single instance behind get.
 */
package mozilla.components.feature.sitepermissions.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [SitePermissionsEntity::class], version = 1)
@TypeConverters(StatusConverter::class)
abstract class SitePermissionsDatabase : RoomDatabase() {
    abstract fun sitePermissionsDao(): SitePermissionsDao

    companion object {
        @Volatile
        private var instance: SitePermissionsDatabase? = null
        private var application: Context? = null

        /** The open database of the application that context belongs to. */
        @Synchronized
        fun get(context: Context): SitePermissionsDatabase {
            // The cached instance is reused only while it is still open and was built for this
            // same application context; @Synchronized keeps two threads from building two
            // databases at once.
            instance?.takeIf { it.isOpen && application === context.applicationContext }?.let { return it }

            return Room.databaseBuilder(
                context,
                SitePermissionsDatabase::class.java,
                "site_permissions_database",
            ).build().also {
                instance = it
                application = context.applicationContext
            }
        }
    }
}
