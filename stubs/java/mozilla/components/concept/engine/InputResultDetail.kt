// Stand-in for Mozilla Android Components' InputResultDetail (concept-engine): how the page handled the last touch, so what may overscroll.
package mozilla.components.concept.engine

class InputResultDetail(
    private val overscrollVertically: Boolean,
    private val overscrollHorizontally: Boolean,
) {
    fun canOverscrollTop() = overscrollVertically

    fun canOverscrollLeft() = overscrollHorizontally

    fun canOverscrollRight() = overscrollHorizontally
}
