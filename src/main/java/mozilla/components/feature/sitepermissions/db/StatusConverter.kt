/*
 * Room type converters that store Status and AutoplayStatus as their id integers and map an id
 * back by scanning the enum's values.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.TypeConverter
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

class StatusConverter {
    @TypeConverter
    fun toInt(status: Status): Int = status.id

    @TypeConverter
    fun toInt(status: AutoplayStatus): Int = status.id

    /**
     * An id that matches no value makes first throw NoSuchElementException.
     */
    @TypeConverter
    fun toStatus(id: Int): Status = Status.values().first { it.id == id }

    @TypeConverter
    fun toAutoplayStatus(id: Int): AutoplayStatus = AutoplayStatus.values().first { it.id == id }
}
