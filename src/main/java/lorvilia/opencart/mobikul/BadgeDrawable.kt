/*
 * Draws a count badge near the top-right corner of its bounds: the count is drawn over a red disc,
 * which sits on a light grey ring. CartBadgeHelper puts the badge in a layer and passes it text
 * through setCount, which sets visibility and requests a redraw. draw then sizes the discs from
 * the bounds and the screen density and centres the text on them. Nothing is drawn until setCount
 * is called with something other than "0".
 */
package lorvilia.opencart.mobikul

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

class BadgeDrawable(private val context: Context) : Drawable() {

    private val circlePaint: Paint = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val backgroundPaint: Paint = Paint().apply {
        color = Color.parseColor("#EEEEEE")
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var textSize: Float = context.resources.getDimension(DimenIds.badge_text_size_low)
    private val textPaint: Paint = Paint().apply {
        color = Color.WHITE
        typeface = Typeface.DEFAULT
        // The qualified name is needed because inside apply a bare textSize means the Paint's own
        // property, not this field.
        textSize = this@BadgeDrawable.textSize
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    private var count: String = ""
    private var visible: Boolean = false
    private val textBounds = Rect()

    override fun draw(canvas: Canvas) {
        if (!visible) {
            return
        }
        val bounds = getBounds()
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        val metrics = context.resources.displayMetrics

        val dia = Math.max(width, height)
        // The radius is a quarter of the larger side. For bounds of 48 by 48 the radius is 12,
        // centre x is 48 - 12 - 1 + 5 = 40 and centre y is 8.
        val radius = dia / 2 / 2
        var badgeCenterX = width - radius - 1 + 5f
        var badgeCenterY = radius - 4f
        // Below 200 dpi horizontally, the text turns bold and the centre moves 2 px up and 2 px
        // left. The bold typeface stays on the paint for later draws.
        if (metrics.xdpi < 200) {
            textSize = context.resources.getDimension(DimenIds.badge_text_size_low)
            textPaint.setTextSize(textSize)
            textPaint.setTypeface(Typeface.DEFAULT_BOLD)
            badgeCenterX-= 2
            badgeCenterY-= 2
            if (count.length > 2) {
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 5f, backgroundPaint)
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 4f, circlePaint)
            } else {
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 5f, backgroundPaint)
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 3, circlePaint)
            }
        } else {
            if (count.length > 2) {
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 10f, backgroundPaint)
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 8, circlePaint)
            } else {
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 9f, backgroundPaint)
                canvas.drawCircle(badgeCenterX, badgeCenterY, radius + 7, circlePaint)
            }

        }
        textPaint.getTextBounds(count.toString(), 0, count.length, textBounds)
        // Adding half the text height to the centre places the baseline so the glyphs sit
        // vertically centred on the disc.
        val textY = badgeCenterY + (textBounds.bottom - textBounds.top) / 2f
        // Counts of three or more characters are drawn as 99+, except the text null, which is
        // drawn as it is.
        if (count.length > 2 && !count.equals("null", ignoreCase = true)) {
            canvas.drawText("99+", badgeCenterX, textY, textPaint)
        } else {
            canvas.drawText(count, badgeCenterX, textY, textPaint)
        }
    }

    override fun setAlpha(i: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return 0
    }

    fun setCount(count: String) {
        this.count = count
        // Only "0" hides the badge; an empty string keeps the discs visible with no text.
        visible = !count.equals("0", ignoreCase = true)
        invalidateSelf()
    }
}
