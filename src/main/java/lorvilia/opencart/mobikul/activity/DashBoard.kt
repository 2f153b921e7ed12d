/*
 * Hosts the account dashboard: a collapsing app bar and a tab layout that pages across address,
 * order and review fragments. onCreate binds the layout and hides the keyboard. It then adds an
 * app bar offset listener that recolors the toolbar and toggles menu items. The tabs are built
 * only when a network connection is present; otherwise a dialog is shown. Any launched activity
 * that returns RESULT_OK makes this screen restart with its own intent, which rebuilds the tabs
 * from scratch.
 */
package lorvilia.opencart.mobikul.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import lorvilia.opencart.mobikul.AnimationIds
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.TabbedToolbarBinding
import lorvilia.opencart.mobikul.fragment.AddressFragment
import lorvilia.opencart.mobikul.fragment.MyOrderFragment
import lorvilia.opencart.mobikul.fragment.MyReviewFragment

class DashBoard : BaseActivity() {
    /**
     * Null until onCreate sets the content view; every later access uses !!.
     */
    private var binding: TabbedToolbarBinding? = null
    private var titleView: TextView? = null

    // create one adapter which tells which fragment to display and titles for tablayout
    private class TabPagerAdapter(fm: FragmentManager, private val fragmentArrayList: ArrayList<Fragment>, private val titles: Array<String>) : FragmentPagerAdapter(fm) {

        /**
         * The number of views available.
         */
        override fun getCount(): Int {
            // The count comes from the fragment list, so titles needs at least as many entries or
            // getPageTitle throws.
            return fragmentArrayList.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instance built in setupTabs instead of creating a new fragment on each
            // call.
            return fragmentArrayList[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Indexes titles in fragment order, so the two lists must stay aligned: position 1
            // pairs the order fragment with the orders title.
            return titles[position]
        }

    }

    // it sets up the tabs
    private fun setupTabs() {
        // tab layout and view pager
        val tabs = binding!!.dashboardTablayout
        val viewPager = binding!!.dashboardPager

        // The order of these adds sets the tab order, and the titles array below must list its
        // titles in the same order.
        val fragments = ArrayList<Fragment>()
        fragments.add(AddressFragment())
        fragments.add(MyOrderFragment())
        fragments.add(MyReviewFragment())

        val titles = arrayOf(resources.getString(StringResources.myaddress), resources.getString(StringResources.myorders), resources.getString(StringResources.myreviews))
        viewPager!!.adapter = TabPagerAdapter(
                supportFragmentManager,
                fragments,
                titles
        )
        // Creates one tab per page and labels each from getPageTitle.
        tabs?.setupWithViewPager(viewPager)
        // Unselected tabs use the light gray color and the selected tab uses white.
        tabs?.setTabTextColors(
                ContextCompat.getColor(this, ColorRes.light_gray_color1), Color.parseColor("#FFFFFF"))
        // Hides the keyboard only when some view has focus, because a focused view supplies the
        // window token.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * True only when an active network exists and reports itself both connected and available;
     * with no active network it returns false.
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Keeps the launching intent so the restarted screen gets the same extras.
            val passIntent = intent
            finish()
            startActivity(passIntent)
        }
    }

    override fun onBackPressed() {
        // Sets the transition so the incoming screen does not animate while this one fades out.
        overridePendingTransition(AnimationIds.nothing, AnimationIds.fadeout)
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_dash_board_new)
        hideSoftKeyboard(binding!!.root)

        // The window's input mode also keeps the keyboard hidden when the screen first opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        val toolbar = binding!!.toolbar
        val appBarLayout = binding!!.appbar

        // this will change color of toolbar on scroll
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The offset is zero when the app bar is fully expanded and grows more negative as
                // it collapses, so this branch runs once it has moved at least 216 pixels up.
                if (verticalOffset <= -216 - 0) {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this@DashBoard, ColorRes.light_gray_color1))
                    // In both branches the bell is hidden and the cart is shown.
                    menu!!.findItem(ViewIds.action_bell).isVisible = false
                    menu!!.findItem(ViewIds.action_cart).isVisible = true
                } else {
                    toolbar.setBackgroundColor(ContextCompat.getColor(this@DashBoard, ColorRes.light_gray_color1))
                    // The listener can fire before the options menu exists; when menu is still
                    // null, returning skips the item toggles.
                    if (menu == null)
                        return

                    menu!!.findItem(ViewIds.action_bell).isVisible = false
                    menu!!.findItem(ViewIds.action_cart).isVisible = true
                }

            }
        })

        // This must come before supportActionBar is read, since that getter returns the toolbar
        // set here.
        setSupportActionBar(toolbar) // sets your action bar
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        titleView = binding!!.toolbar.findViewById<View>(ViewIds.title) as TextView
        titleView!!.text = getString(StringResources.dashboard_action_title)
        titleView!!.setTextColor(ContextCompat.getColor(this, ColorRes.gray))
        // When offline, the pager gets no adapter and showDialog is called instead.
        if (!isNetworkAvailable) {
            showDialog(this)
        } else {
            setupTabs()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs on every menu prepare, so the bell stays hidden no matter what the scroll listener
        // did before.
        menu.findItem(ViewIds.action_bell).isVisible = false
        return super.onPrepareOptionsMenu(menu)
    }
}
