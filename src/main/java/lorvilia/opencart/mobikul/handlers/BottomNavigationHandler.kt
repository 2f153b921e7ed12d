package lorvilia.opencart.mobikul.handlers

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.NotificationActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.fragment.AccountDashboardFragment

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

    /**
     * Home tab: the home sections come back and the home tab is highlighted; the tabs' fragments
     * leave the back stack, so a later resume (MainActivityObserver) does not bring one back.
     */
    fun onClickHome(view: View) {
        activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity.binding?.contentFrame?.visibility = View.GONE
        activity.binding?.swipeRefresh?.visibility = View.VISIBLE
        activity.resetBottomTabColors()
        activity.highlightHomeTab()
    }

    /** Redraws the badges after another screen may have changed the cart. */
    fun refreshBadge() {
        activity.invalidateOptionsMenu()
    }

    /** Categories tab: the top categories (SubCategoryV3Theme) replace the home sections. */
    fun onClickCategory(view: View) {
        showTab(SubCategoryV3Theme::class.java)
        categoryIcon.setImageResource(R.drawable.bottom_category_select)
        activity.binding?.bottomNavigation?.categoryLabel?.setTextColor(ContextCompat.getColor(activity, R.color.accent_color))
    }

    /** Notifications tab: the notifications screen; its result (1010) redraws the badges. */
    fun onClickNotification(view: View) {
        activity.startActivityForResult(Intent(activity, NotificationActivity::class.java), 1010)
    }

    /**
     * Account tab: the account dashboard replaces the home sections; Back brings them back.
     */
    fun onClickAccount(view: View) {
        showTab(AccountDashboardFragment::class.java)
        userIcon.setImageResource(R.drawable.bottom_user_select)
        activity.binding?.bottomNavigation?.moreLabel?.setTextColor(ContextCompat.getColor(activity, R.color.accent_color))
    }

    /**
     * Shows the tab's fragment (tagged with its simple class name) in place of the home sections;
     * the caller then highlights its tab.
     */
    private fun showTab(screen: Class<out Fragment>) {
        activity.resetBottomTabColors()
        val tag = screen.simpleName
        val frame = activity.binding?.contentFrame ?: return
        activity.binding?.swipeRefresh?.visibility = View.GONE
        frame.visibility = View.VISIBLE
        val fragments = activity.supportFragmentManager
        if (fragments.findFragmentById(frame.id)?.tag != tag) {
            fragments.beginTransaction()
                .replace(frame.id, fragments.fragmentFactory.instantiate(activity.classLoader, screen.name), tag)
                .addToBackStack(tag)
                .commit()
        }
    }
}
