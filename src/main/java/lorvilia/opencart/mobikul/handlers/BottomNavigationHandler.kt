package lorvilia.opencart.mobikul.handlers

import android.view.View
import android.widget.ImageView
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme

/**
 * Tabs of the home screen's bottom bar. The icons are kept so the bar can be redrawn.
 */
class BottomNavigationHandler(
    private val activity: MainActivity,
    private val homeIcon: ImageView,
    private val categoryIcon: ImageView,
    private val notificationIcon: ImageView,
    private val userIcon: ImageView
) {

    /** Home tab: the home sections come back and the home tab is highlighted. */
    fun onClickHome(view: View) {
        activity.binding?.contentFrame?.visibility = View.GONE
        activity.binding?.swipeRefresh?.visibility = View.VISIBLE
        activity.resetBottomTabColors()
        activity.highlightHomeTab()
    }

    /** Redraws the badges after another screen may have changed the cart. */
    fun refreshBadge() {
        activity.invalidateOptionsMenu()
    }

    /** Categories tab: the top categories (SubCategoryV3Theme) replace the home sections; Back brings them back. */
    fun onClickCategory(view: View) {
        val tag = SubCategoryV3Theme::class.java.simpleName
        val frame = activity.binding?.contentFrame ?: return
        activity.binding?.swipeRefresh?.visibility = View.GONE
        frame.visibility = View.VISIBLE
        val fragments = activity.supportFragmentManager
        if (fragments.findFragmentByTag(tag) == null) {
            fragments.beginTransaction().replace(frame.id, SubCategoryV3Theme(), tag).addToBackStack(tag).commit()
        }
    }

    /**
     * Account tab: the account dashboard replaces the home sections; Back brings them back. The
     * fragment is made by name, so the home screen builds without the account screens.
     */
    fun onClickAccount(view: View) {
        val tag = "AccountDashboardFragment"
        val frame = activity.binding?.contentFrame ?: return
        activity.binding?.swipeRefresh?.visibility = View.GONE
        frame.visibility = View.VISIBLE
        val fragments = activity.supportFragmentManager
        if (fragments.findFragmentByTag(tag) == null) {
            fragments.beginTransaction()
                .replace(frame.id, fragments.fragmentFactory.instantiate(activity.classLoader, "lorvilia.opencart.mobikul.fragment.$tag"), tag)
                .addToBackStack(tag)
                .commit()
        }
    }
}
