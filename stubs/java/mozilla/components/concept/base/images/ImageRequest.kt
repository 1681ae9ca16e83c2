// Stand-in for Mozilla Android Components' concept-base image requests: which image to load or save, by id.
package mozilla.components.concept.base.images

data class ImageLoadRequest(
    val id: String,
    val size: Int,
    val isPrivate: Boolean,
)

data class ImageSaveRequest(
    val id: String,
)
