// Stand-in for Mozilla Android Components' concept-storage history API (HistoryStorage and its value types).
package mozilla.components.concept.storage

interface HistoryStorage {
    suspend fun recordVisit(uri: String, visit: PageVisit)

    suspend fun recordObservation(uri: String, observation: PageObservation)

    suspend fun getVisitsPaginated(offset: Long, count: Long): List<VisitInfo>

    suspend fun deleteEverything()

    suspend fun deleteVisitsFor(url: String)
}

data class PageVisit(
    val visitType: VisitType,
)

data class PageObservation(
    val title: String? = null,
)

data class VisitInfo(
    val url: String,
    val title: String?,
    val visitTime: Long,
)

// An enum, so it stays java.io.Serializable for the app's legacy Visit.
enum class VisitType(val type: Int) {
    NOT_A_VISIT(-1),
    LINK(1),
    TYPED(2),
    BOOKMARK(3),
    EMBED(4),
    REDIRECT_PERMANENT(5),
    REDIRECT_TEMPORARY(6),
    DOWNLOAD(7),
    FRAMED_LINK(8),
    RELOAD(9),
}
