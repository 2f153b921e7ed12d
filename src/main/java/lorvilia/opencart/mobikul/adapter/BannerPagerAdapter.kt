/*
 * Builds each page on demand from the banner list. The page's root view itself serves as
 * ViewPager's key object, which destroyItem and isViewFromObject rely on.
 */
package lorvilia.opencart.mobikul.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.data.BannerItem
import lorvilia.opencart.mobikul.databinding.ClickableCardBase
import lorvilia.opencart.mobikul.handlers.ClickableCardHandler

/**
 * The home banner's pages: one image card per banner, a tap handled by ClickableCardHandler.
 */
class BannerPagerAdapter(private val list: ArrayList<BannerItem>, private val mContext: Context) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToParent false and then added by hand, so the view sits in the
        // container exactly once.
        val binding = DataBindingUtil.inflate<ClickableCardBase>(LayoutInflater.from(mContext), LayoutIds.item_view_pager_banner, container, false)
        binding.setItem(list[position])
        binding.setHandler(ClickableCardHandler(mContext))
        binding.executePendingBindings()
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The key is the root view that instantiateItem returned, which is why this cast holds.
        container.removeView(item as View)
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // Compares the view with its key by identity, so it is true only for the page built for
        // that position.
        return view == item
    }

    override fun getCount(): Int {
        return list.size
    }
}
