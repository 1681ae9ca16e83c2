// Stand-in for Mozilla Android Components' concept-storage bookmarks API (BookmarksStorage and the bookmark tree types).
package mozilla.components.concept.storage

interface BookmarksStorage {
    suspend fun getTree(guid: String, recursive: Boolean = false): BookmarkNode?

    suspend fun getBookmarksWithUrl(url: String): List<BookmarkNode>

    suspend fun addItem(parentGuid: String, url: String, title: String, position: UInt?): String

    suspend fun updateNode(guid: String, info: BookmarkInfo)

    suspend fun deleteNode(guid: String): Boolean
}

data class BookmarkNode(
    val type: BookmarkNodeType,
    val guid: String,
    val parentGuid: String?,
    val position: UInt?,
    val title: String?,
    val url: String?,
    val children: List<BookmarkNode>?,
)

enum class BookmarkNodeType {
    ITEM,
    FOLDER,
    SEPARATOR,
}

data class BookmarkInfo(
    val parentGuid: String?,
    val position: UInt?,
    val title: String?,
    val url: String?,
)

enum class BookmarkRoot(val id: String) {
    Root("root________"),
    Menu("menu________"),
    Toolbar("toolbar_____"),
    Unfiled("unfiled_____"),
    Mobile("mobile______"),
}
