// Stand-in for Mozilla Android Components' EngineView (concept-engine): the view that shows an engine session.
package mozilla.components.concept.engine

import android.graphics.Bitmap
import android.view.View

interface EngineView {
    fun asView(): View = this as View

    fun render(session: EngineSession)

    fun release()

    fun canScrollVerticallyUp(): Boolean

    fun canScrollVerticallyDown(): Boolean

    fun setDynamicToolbarMaxHeight(height: Int)

    fun captureThumbnail(onFinish: (Bitmap?) -> Unit)

    // A property here, where upstream has getInputResultDetail(): the app reads it as one.
    val inputResultDetail: InputResultDetail?
}
