package lorvilia.opencart.mobikul

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Overridden view pager class, which checks the `scrolling` of the viewpager in particular direction.
 *
 */
class ExtendedViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * A TouchImageView decides for itself, with dx negated, so the pager only turns the page once
     * the image cannot scroll further. Any other view uses the default check.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        val touchImageView: TouchImageView? = if (v is TouchImageView) v else null
        return touchImageView?.canScrollInDirection(-dx)
            ?: super.canScroll(v, checkV, dx, x, y)
    }
}
