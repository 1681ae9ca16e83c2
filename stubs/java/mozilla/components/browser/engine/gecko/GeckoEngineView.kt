// Stand-in for Mozilla Android Components' GeckoEngineView (browser-engine-gecko): a plain view that shows the rendered session's title on a blank page, and scrolls an endless page under vertical drags.
package mozilla.components.browser.engine.gecko

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import mozilla.components.concept.engine.EngineSession
import mozilla.components.concept.engine.EngineView
import mozilla.components.concept.engine.InputResultDetail

class GeckoEngineView(context: Context) : View(context), EngineView {
    private var session: EngineSession? = null
    private var title = ""
    private val nested = NestedScrollingChildHelper(this)
    private var lastY = 0f
    private var scrolled = 0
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

    /**
     * Fixed to allow overscroll both ways; the library's view updates it from GeckoView's answer
     * to each touch.
     */
    override val inputResultDetail = InputResultDetail(overscrollVertically = true, overscrollHorizontally = true)

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nested.isNestedScrollingEnabled = enabled
    }

    override fun isNestedScrollingEnabled() = nested.isNestedScrollingEnabled

    // A drag is offered to the nested-scroll parents first; what the page cannot scroll (above its top) goes back to them.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                nested.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
            }
            MotionEvent.ACTION_MOVE -> {
                val consumed = IntArray(2)
                val dy = (lastY - event.y).toInt()
                lastY = event.y
                nested.dispatchNestedPreScroll(0, dy, consumed, null, ViewCompat.TYPE_TOUCH)
                val rest = dy - consumed[1]
                val used = (scrolled + rest).coerceAtLeast(0) - scrolled
                scrolled += used
                nested.dispatchNestedScroll(0, used, 0, rest - used, null, ViewCompat.TYPE_TOUCH)
                if (used != 0) session?.notifyObservers { onScrollChange(0, scrolled) }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                nested.dispatchNestedPreFling(0f, 0f)
                nested.stopNestedScroll(ViewCompat.TYPE_TOUCH)
            }
        }
        return true
    }

    override fun render(session: EngineSession) {
        release()
        this.session = session.also { it.register(observer) }
        title = (session as? GeckoEngineSession)?.title.orEmpty()
        scrolled = 0
        postInvalidate()
    }

    override fun release() {
        session?.unregister(observer)
        session = null
        title = ""
        postInvalidate()
    }

    override fun canScrollVerticallyUp() = scrolled > 0

    override fun canScrollVerticallyDown() = true

    // Kept only: no page is laid out under the toolbar here.
    var dynamicToolbarMaxHeight = 0
        private set

    override fun setDynamicToolbarMaxHeight(height: Int) {
        dynamicToolbarMaxHeight = height
    }

    /**
     * Draws this view, which holds only the title, at half size; the library's view captures the
     * page's pixels from GeckoView instead.
     */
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
