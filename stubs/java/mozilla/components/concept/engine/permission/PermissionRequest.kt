// Stand-in for Mozilla Android Components' PermissionRequest and Permission (concept-engine): a page asking for permissions.
package mozilla.components.concept.engine.permission

interface PermissionRequest {
    val uri: String?
    val permissions: List<Permission>

    fun grant(permissions: List<Permission> = this.permissions)

    fun reject()
}

sealed class Permission(open val id: String? = "", open val desc: String? = "") {
    data class ContentGeoLocation(override val id: String? = "ContentGeoLocation", override val desc: String? = "") : Permission()
    data class ContentNotification(override val id: String? = "ContentNotification", override val desc: String? = "") : Permission()
    data class ContentVideoCamera(override val id: String? = "ContentVideoCamera", override val desc: String? = "") : Permission()
    data class ContentAudioMicrophone(override val id: String? = "ContentAudioMicrophone", override val desc: String? = "") : Permission()
    data class ContentVideoCapture(override val id: String? = "ContentVideoCapture", override val desc: String? = "") : Permission()
    data class ContentAudioCapture(override val id: String? = "ContentAudioCapture", override val desc: String? = "") : Permission()
    data class ContentPersistentStorage(override val id: String? = "ContentPersistentStorage", override val desc: String? = "") : Permission()
    data class ContentMediaKeySystemAccess(override val id: String? = "ContentMediaKeySystemAccess", override val desc: String? = "") : Permission()
    data class ContentCrossOriginStorageAccess(override val id: String? = "ContentCrossOriginStorageAccess", override val desc: String? = "") : Permission()
}
