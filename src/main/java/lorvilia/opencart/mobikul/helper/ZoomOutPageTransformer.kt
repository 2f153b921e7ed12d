package lorvilia.opencart.mobikul.helper

import android.view.View
import androidx.viewpager.widget.ViewPager

class ZoomOutPageTransformer: ViewPager.PageTransformer{

    companion object {

        private val MIN_SCALE = 0.75f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.alpha = 0f

        } else if (position <= 0) { // [-1,0]
            // Reset every property, because the (0,1] branch leaves the page faded, shifted and
            // scaled when it moves back to this range.
            view.alpha = 1f
            view.translationX = 0f
            view.scaleX = 1f
            view.scaleY = 1f

        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            view.alpha = 1 - position

            // Counteract the default slide transition
            view.translationX = pageWidth * -position

            // Scale the page down (between MIN_SCALE and 1)
            val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position))
            // Scale runs from 1 at position 0 to MIN_SCALE at 1; position 0.5 gives 0.75 + 0.25 *
            // 0.5 = 0.875.
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.alpha = 0f
        }
    }
}
