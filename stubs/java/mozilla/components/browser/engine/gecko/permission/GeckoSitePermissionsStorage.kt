// Stand-in for Mozilla Android Components' GeckoSitePermissionsStorage (browser-engine-gecko): site permissions kept on disk, or in memory for private tabs.
package mozilla.components.browser.engine.gecko.permission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.concept.engine.permission.PermissionRequest
import mozilla.components.concept.engine.permission.SitePermissions
import mozilla.components.feature.sitepermissions.OnDiskSitePermissionsStorage
import org.mozilla.geckoview.GeckoRuntime
import java.util.concurrent.ConcurrentHashMap

/**
 * The runtime argument is unused, so answers reach only the in-memory map or the disk store; the
 * library's class also writes them into GeckoView's permission store.
 */
@Suppress("UNUSED_PARAMETER")
class GeckoSitePermissionsStorage(
    runtime: GeckoRuntime,
    private val onDiskStorage: OnDiskSitePermissionsStorage,
) {
    // Answers given in private tabs never reach the disk.
    private val privatePermissions = ConcurrentHashMap<String, SitePermissions>()

    suspend fun save(sitePermissions: SitePermissions, request: PermissionRequest?, private: Boolean): Unit = io {
        if (private) {
            privatePermissions[sitePermissions.origin] = sitePermissions
        } else {
            onDiskStorage.save(sitePermissions)
        }
    }

    suspend fun update(sitePermissions: SitePermissions, private: Boolean): Unit = io {
        if (private) {
            privatePermissions[sitePermissions.origin] = sitePermissions
        } else {
            onDiskStorage.update(sitePermissions)
        }
    }

    suspend fun findSitePermissionsBy(origin: String, private: Boolean): SitePermissions? = io {
        if (private) privatePermissions[origin] else onDiskStorage.findSitePermissionsBy(origin)
    }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }
}
