/*
 * Shows a seller dashboard as three swipeable tabs: income, world map and latest orders. If the
 * device is online, onCreate inflates the layout and creates the three fragments. It then requests
 * the monthly dashboard. The first good response hands the model to each fragment and only then
 * builds the pager and tabs, so no tab appears before data exists. Offline, only a dialog is
 * shown, and no layout or fragments are created.
 */
package lorvilia.opencart.mobikul.marketplace

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.smartsource.smartonline.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.marketplace.binding.SellerDashboardBinding
import lorvilia.opencart.mobikul.model.sellerdashboardmodel.SellerDashboard as SellerDashboardModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class SellerDashboard : BaseActivity() {

    /**
     * Sent as the period argument of the dashboard request, so figures are always fetched for a
     * month.
     */
    private val period = "month"
    private var pagerAdapter: PagerAdapter? = null
    private var incomeFragment: Fragment? = null
    private var orderFragment: Fragment? = null
    private var mapFragment: Fragment? = null

    private var binding: SellerDashboardBinding? = null
    private var dashboardModel: SellerDashboardModel? = null
    /**
     * Acts as a one-shot guard: it starts as "no" and becomes "yes" once the pager is built, so
     * later successful responses do not rebuild the tabs.
     */
    private var dataLoaded = "no"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The offline branch returns without calling setContentView, so binding stays null and no
        // request is made.
        isOnline()
        if (!isInternetAvailable()) {
            showDialog(this)
        } else {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_seller_dashboard)
            setupToolbar(binding!!.toolbarLayout?.findViewById<View>(R.id.toolbar) as Toolbar?, getString(R.string.seller_dashboard), true)

            val shared1: SharedPreferences = getSharedPreferences("configureView", Context.MODE_PRIVATE)
            setConfigShared(shared1)

            incomeFragment = OneFragment()
            mapFragment = TwoFragment()
            orderFragment = SellerOrdersFragment()

            // Must run after the three fragments are created, because the response handler casts
            // and feeds them.
            loadDashboard()
        }
    }

    private fun loadDashboard() {
        val callback = object : Callback<SellerDashboardModel> {
            override fun onResponse(call: Call<SellerDashboardModel>, response: Response<SellerDashboardModel>) {
                DialogManager.dismissDialog()
                // The body is asserted non-null, and an error value of 1 skips everything below,
                // leaving the progress bar visible.
                if (response.body()!!.error != 1) {
                    dashboardModel = response.body()
                    findViewById<View>(R.id.main_progress_bar)!!.visibility = View.GONE
                    // The comparison ignores case, so the initial "no" matches this "No".
                    if (dataLoaded.equals("No", ignoreCase = true)) {
                        if (dashboardModel != null) {
                            (incomeFragment as OneFragment).attachDashboard(this@SellerDashboard, dashboardModel!!)
                            (mapFragment as TwoFragment).setDashboard(this@SellerDashboard, dashboardModel!!)
                            (orderFragment as SellerOrdersFragment).setDashboardAndContext(this@SellerDashboard, dashboardModel!!)
                            // The fragments receive the model before the pager attaches them, so
                            // each has its data when it is first shown.
                            setupViewPager(binding!!.viewpager!!)
                            binding!!.tabs!!.setupWithViewPager(binding!!.viewpager!!)
                            dataLoaded = "yes"
                        }
                    }
                }
            }

            // A failed call only closes the dialog and logs; the progress bar stays and no tabs
            // are built.
            override fun onFailure(call: Call<SellerDashboardModel>, t: Throwable) {
                DialogManager.dismissDialog()
                t.printStackTrace()
            }
        }
        ApiClient.getSellerDashboard(this, period, ErrorCallback(callback, (this)))
    }

    /**
     * Tab order follows the addFragment calls: income first, then world map, then latest orders.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = PagerAdapter(supportFragmentManager)
        pagerAdapter = adapter
        (incomeFragment as OneFragment).setPagerAdapter(pagerAdapter!!)
        adapter.addFragment(incomeFragment, resources.getString(R.string.your_income))
        adapter.addFragment(mapFragment, resources.getString(R.string.world_map))
        adapter.addFragment(orderFragment, resources.getString(R.string.latest_order))
        viewPager.adapter = adapter
    }

    override fun onBackPressed() {
        // Setting the transition before super.onBackPressed applies the fade-out to this
        // activity's exit.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
        super.onBackPressed()
    }

    /**
     * Keeps fragments and titles in two parallel lists that are matched by position.
     */
    inner class PagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val pageTitle = ArrayList<String>()
        private val mFragments = ArrayList<Fragment>()

        /**
         * A null fragment is skipped, but its title is still stored.
         */
        fun addFragment(fragment: Fragment?, title: String) {
            if (fragment != null) {
                mFragments.add(fragment)
            }
            pageTitle.add(title)
        }

        /**
         * The page count comes only from the fragment list, not from the titles.
         */
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return pageTitle[position]
        }
    }
}
