// Stand-in for Mozilla Android Components' WindowRequest (concept-engine): a page asking to open or close a window.
package mozilla.components.concept.engine.window

interface WindowRequest {
    val type: Type
    val url: String

    enum class Type { OPEN, CLOSE }
}
