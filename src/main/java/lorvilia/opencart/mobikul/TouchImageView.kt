package lorvilia.opencart.mobikul

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that zooms with two fingers (1x to 4x) and pans while zoomed. ExtendedViewPager asks
 * canScrollInDirection before turning the page, so a zoomed image pans first.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val imageMatrix2 = Matrix()
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (scale * detector.scaleFactor).coerceIn(1f, 4f) / scale
            scale *= factor
            imageMatrix2.postScale(factor, factor, detector.focusX, detector.focusY)
            keepInside()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    /** Shows the whole image, centred, at 1x. */
    private fun fitImage() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        imageMatrix2.setRectToRect(RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
        scale = 1f
        imageMatrix = imageMatrix2
    }

    /** The image's bounds on screen. */
    private fun bounds(): RectF {
        val d = drawable ?: return RectF()
        val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        imageMatrix2.mapRect(rect)
        return rect
    }

    /** Pans back so that the image covers the view where it is larger than it, or is centred where it is not. */
    private fun keepInside() {
        val r = bounds()
        val dx = if (r.width() <= width) (width - r.width()) / 2 - r.left else if (r.left > 0) -r.left else if (r.right < width) width - r.right else 0f
        val dy = if (r.height() <= height) (height - r.height()) / 2 - r.top else if (r.top > 0) -r.top else if (r.bottom < height) height - r.bottom else 0f
        imageMatrix2.postTranslate(dx, dy)
        imageMatrix = imageMatrix2
    }

    /** Whether the zoomed image can still pan horizontally: direction < 0 towards its left edge, > 0 towards its right. */
    fun canScrollInDirection(direction: Int): Boolean {
        if (scale <= 1f) return false
        val r = bounds()
        return if (direction < 0) r.left < 0 else r.right > width
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { lastX = event.x; lastY = event.y }
            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && scale > 1f) {
                    imageMatrix2.postTranslate(event.x - lastX, event.y - lastY)
                    keepInside()
                }
                lastX = event.x; lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val i = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(i); lastY = event.getY(i)
            }
        }
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }
}
