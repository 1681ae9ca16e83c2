// Stand-in for Mozilla Android Components' SitePermissionsStorage (concept-engine): where site permissions are kept.
package mozilla.components.concept.engine.permission

interface SitePermissionsStorage {
    fun save(sitePermissions: SitePermissions, request: PermissionRequest? = null, private: Boolean = false)

    fun update(sitePermissions: SitePermissions, private: Boolean = false)

    fun findSitePermissionsBy(
        origin: String,
        ignoreExceptions: Boolean = false,
        private: Boolean = false,
    ): SitePermissions?

    fun remove(sitePermissions: SitePermissions, private: Boolean = false)

    fun removeAll()

    fun all(): List<SitePermissions>
}
