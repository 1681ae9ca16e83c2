/*
 * Room row holding one origin's site permissions, plus the two conversions between that row and
 * the engine's SitePermissions. Both conversions pass all twelve fields by position in the same
 * order, so the parameter order here and in SitePermissions has to line up. The status fields are
 * stored as integer columns through StatusConverter.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

@Entity(tableName = "site_permissions")
data class SitePermissionsEntity(
    @PrimaryKey
    val origin: String,
    val location: Status,
    val notification: Status,
    val microphone: Status,
    val camera: Status,
    val bluetooth: Status,
    @ColumnInfo(name = "local_storage")
    val localStorage: Status,
    @ColumnInfo(name = "autoplay_audible")
    val autoplayAudible: AutoplayStatus,
    @ColumnInfo(name = "autoplay_inaudible")
    val autoplayInaudible: AutoplayStatus,
    @ColumnInfo(name = "media_key_system_access")
    val mediaKeySystemAccess: Status,
    @ColumnInfo(name = "cross_origin_storage_access")
    val crossOriginStorageAccess: Status,
    @ColumnInfo(name = "saved_at")
    val savedAt: Long,
) {
    fun toSitePermission() = SitePermissions(
        origin,
        location,
        notification,
        microphone,
        camera,
        bluetooth,
        localStorage,
        autoplayAudible,
        autoplayInaudible,
        mediaKeySystemAccess,
        crossOriginStorageAccess,
        savedAt,
    )
}

fun SitePermissions.toSitePermissionsEntity() = SitePermissionsEntity(
    origin,
    location,
    notification,
    microphone,
    camera,
    bluetooth,
    localStorage,
    autoplayAudible,
    autoplayInaudible,
    mediaKeySystemAccess,
    crossOriginStorageAccess,
    savedAt,
)
