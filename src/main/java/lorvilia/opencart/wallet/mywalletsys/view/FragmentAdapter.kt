/*
 * Backs a ViewPager with a fixed fragment list and a parallel title list. Position i returns
 * fragmentList[i] and title[i], so title must be at least as long as fragmentList. Only the
 * visible page reaches RESUMED.
 */
package lorvilia.opencart.wallet.mywalletsys.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class FragmentAdapter(val fragmentList: ArrayList<Fragment>,
                      val title: ArrayList<String>, val fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title.get(position)
    }

}
