/*
 * Keeps a banner pager's dot indicators in step with the current page. Only page selection does
 * any work. It loops over as many indices as there are image URLs, gives the selected position's
 * dot the selected drawable, and gives every other dot the unselected one.
 */
package lorvilia.opencart.mobikul.helper

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import lorvilia.opencart.mobikul.DrawableRes

class BannerPageChangeListener(private val imageUrls: Array<String>, private val dotList: Array<ImageView?>) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val checkpoint = 0.5f
        if (positionOffset > checkpoint) {
        } else if (positionOffset == checkpoint) {
        } else {
        }
    }

    override fun onPageSelected(position: Int) {
        // dotList must have a non-null entry for every imageUrls index, or the index access or the
        // !! throws.
        for (i in imageUrls.indices) {
            var res: Int
            if (i == position) {
                res = DrawableRes.selected_dot_icon
                dotList[i]!!.setBackgroundResource(res)
            } else {
                res = DrawableRes.unselected_dot_icon
                dotList[i]!!.setBackgroundResource(res)
            }
        }
    }
}
