// Stand-in for Mozilla Android Components' browser-state FindResultState: one find-in-page result of a tab.
package mozilla.components.browser.state.state.content

data class FindResultState(
    val activeMatchOrdinal: Int,
    val numberOfMatches: Int,
)
