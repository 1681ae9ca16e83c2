// Stand-in for Mozilla Android Components' OnDiskSitePermissionsStorage (feature-sitepermissions): site permissions in the project's SitePermissionsDatabase.
package mozilla.components.feature.sitepermissions

import android.content.Context
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import mozilla.components.feature.sitepermissions.db.toSitePermissionsEntity

class OnDiskSitePermissionsStorage(context: Context) {
    private val dao by lazy { SitePermissionsDatabase.get(context).sitePermissionsDao() }

    /**
     * These calls do not suspend in this stub, unlike the library's storage methods, so each
     * database call runs on the caller's thread.
     */
    fun save(sitePermissions: SitePermissions) {
        dao.insert(sitePermissions.toSitePermissionsEntity())
    }

    fun update(sitePermissions: SitePermissions) {
        dao.update(sitePermissions.toSitePermissionsEntity())
    }

    fun findSitePermissionsBy(origin: String) = dao.getSitePermissionsBy(origin)?.toSitePermission()
}
