/*
 * Feeds a view pager from fixed lists: page i shows fragments[i] titled titles[i], so titles must
 * hold at least as many entries as fragments.
 */
package lorvilia.opencart.mobikul.marketplace.addProduct.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>,
                      private val titles: ArrayList<String>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
