// Stand-in for Mozilla Android Components' GeckoEngineView (browser-engine-gecko): a plain view that shows the rendered session's title on a blank page.
package mozilla.components.browser.engine.gecko

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineView
import mozilla.components.concept.engine.InputResultDetail

class GeckoEngineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs), EngineView {
    private var session: EngineSession? = null
    private var title = ""
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 16 * resources.displayMetrics.density
    }
    private val observer = object : EngineSession.Observer {
        override fun onTitleChange(title: String) {
            this@GeckoEngineView.title = title
            postInvalidate()
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
    }

    // Nothing scrolls, so the page may be pulled down and sideways.
    override val inputResultDetail = InputResultDetail(overscrollVertically = true, overscrollHorizontally = true)

    override fun render(session: EngineSession) {
        release()
        this.session = session.also { it.register(observer) }
        title = (session as? GeckoEngineSession)?.title.orEmpty()
        postInvalidate()
    }

    override fun release() {
        session?.unregister(observer)
        session = null
        title = ""
        postInvalidate()
    }

    override fun canScrollVerticallyUp() = false

    override fun setDynamicToolbarMaxHeight(height: Int) = Unit

    override fun captureThumbnail(onFinish: (Bitmap?) -> Unit) {
        if (width == 0 || height == 0) return onFinish(null)
        val bitmap = Bitmap.createBitmap((width / 2).coerceAtLeast(1), (height / 2).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap).apply { scale(0.5f, 0.5f) })
        onFinish(bitmap)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(title, paint.textSize, paint.textSize * 2, paint)
    }
}
