// Stand-in for Mozilla Android Components' OnDiskSitePermissionsStorage (feature-sitepermissions): site permissions in the project's SitePermissionsDatabase.
package mozilla.components.feature.sitepermissions

import android.content.Context
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.concept.engine.permission.SitePermissionsStorage
import mozilla.components.feature.sitepermissions.db.SitePermissionsDatabase
import mozilla.components.feature.sitepermissions.db.toSitePermissionsEntity

class OnDiskSitePermissionsStorage(context: Context) : SitePermissionsStorage {
    private val dao by lazy { SitePermissionsDatabase.get(context).sitePermissionsDao() }

    override fun save(sitePermissions: SitePermissions, request: PermissionRequest?, private: Boolean) {
        dao.insert(sitePermissions.toSitePermissionsEntity())
    }

    override fun update(sitePermissions: SitePermissions, private: Boolean) {
        dao.update(sitePermissions.toSitePermissionsEntity())
    }

    override fun findSitePermissionsBy(origin: String, ignoreExceptions: Boolean, private: Boolean) =
        dao.getSitePermissionsBy(origin)?.toSitePermission()

    override fun remove(sitePermissions: SitePermissions, private: Boolean) {
        dao.deleteSitePermissions(sitePermissions.toSitePermissionsEntity())
    }

    override fun removeAll() {
        dao.deleteAllSitePermissions()
    }

    override fun all() = dao.getSitePermissions().map { it.toSitePermission() }
}
