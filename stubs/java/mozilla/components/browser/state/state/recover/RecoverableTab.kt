// Stand-in for Mozilla Android Components' RecoverableTab and TabState (browser-state): a tab as saved, to be restored (the engine stand-in keeps no session state).
package mozilla.components.browser.state.state.recover

data class RecoverableTab(val state: TabState)

data class TabState(
    val id: String,
    val url: String,
    val parentId: String? = null,
    val title: String = "",
    val private: Boolean = false,
    val lastAccess: Long = 0L,
    val createdAt: Long = 0L,
)
