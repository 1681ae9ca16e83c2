// Stand-in for Mozilla Android Components' PermissionRequest and Permission (concept-engine): a page asking for permissions.
package mozilla.components.concept.engine.permission

interface PermissionRequest {
    val uri: String?
    val permissions: List<Permission>

    fun grant(permissions: List<Permission> = this.permissions)

    fun reject()
}

sealed class Permission {
    class ContentGeoLocation : Permission()
    class ContentNotification : Permission()
    class ContentVideoCamera : Permission()
    class ContentAudioMicrophone : Permission()
    class ContentPersistentStorage : Permission()
}
