/*
 * Shows the store's home screen. It parses home-page JSON into the shared homeData, binds it to
 * the layout and builds one section view per key of home_sequence inside llMainPage. Data arrives
 * from four places: the launching Intent, a local broadcast while the activity is started, the
 * Retrofit callback homeCall after ApiClient.getHomePageData (on resume, on swipe or for an
 * updateHome extra), and the SQLite cache when an update is requested. Each path replaces the
 * companion homeData and, once the menu exists, redraws the cart badge from stored preferences. A
 * Timer pages the banner through SlideTimerTask, while the drawer toggle, bottom-navigation icons
 * and back handling switch between home content and a fragment shown in contentFrame.
 */
package lorvilia.opencart.mobikul

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import lorvilia.opencart.mobikul.activity.SearchDialogActivity
import lorvilia.opencart.mobikul.adapter.ProductGridAdapter
import lorvilia.opencart.mobikul.data.Brand
import lorvilia.opencart.mobikul.data.DetailItem
import lorvilia.opencart.mobikul.analytics.MobikulApplication
import lorvilia.opencart.mobikul.contactus.view.ContactUsActivity
import lorvilia.opencart.mobikul.database.sqlite.DBHelper
import lorvilia.opencart.mobikul.databinding.ActivityMainContentBinding
import lorvilia.opencart.mobikul.databinding.BestProductBinding
import lorvilia.opencart.mobikul.databinding.CarouselItemBinding
import lorvilia.opencart.mobikul.databinding.CategoriesItemBinding
import lorvilia.opencart.mobikul.databinding.FeaturedProductsBinding
import lorvilia.opencart.mobikul.databinding.LatestProductsBinding
import lorvilia.opencart.mobikul.databinding.MainPageBannerBinding
import lorvilia.opencart.mobikul.databinding.PopularProductBinding
import lorvilia.opencart.mobikul.databinding.RecentItemBinding
import lorvilia.opencart.mobikul.handlers.BottomNavigationHandler
import lorvilia.opencart.mobikul.handlers.MainActivityHandler
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.NetworkSchedulerService
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.BannerPageChangeListener
import lorvilia.opencart.mobikul.helper.editSharedPreferences
import lorvilia.opencart.mobikul.helper.launchActivity
import lorvilia.opencart.mobikul.helper.setupLinearLayout
import lorvilia.opencart.mobikul.helper.setupToolbar
import lorvilia.opencart.mobikul.lifecylclerObserver.MainActivityObserver
import lorvilia.opencart.mobikul.model.gethomepage.HomeDataModel
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback
import lorvilia.opencart.mobikul.roomdatabase.SearchHistoryDao
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.viewmodel.MainViewModel

/**
 * MainActivity provides the home screen of the app.
 */
class MainActivity : BaseActivity() {


    /**
     * Assigned once in initBinding. Every later use goes through ?., so a call made before then
     * does nothing instead of throwing.
     */
    var binding: ActivityMainContentBinding? = null
        private set
    private var drawerLayout: DrawerLayout? = null
    private var toolbar: Toolbar? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Only one Timer is kept. startBannerSlider replaces it, onStop cancels it, and a
     * SlideTimerTask cancels it when currentPage runs past the page count.
     */
    private var timer: Timer? = null
    /**
     * Index of the banner page last set by SlideTimerTask. Every slider task shares it, and
     * startBannerSlider does not reset it.
     */
    private var currentPage = 0
    var cartMenuItem: MenuItem? = null
        private set
    private var mainHandler: MainActivityHandler? = null
    private var bottomNavHandler: BottomNavigationHandler? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Built by createHomeCallback during initToolbarAndListeners. Every ApiClient.getHomePageData
     * call wraps it in an ErrorCallback, so it must exist before the first fetch in onResume or
     * refreshIfUpdateRequested.
     */
    private var homeCall: Callback<HomeDataModel>? = null
    /**
     * Time in ms of the back press that showed the exit toast. A second press within 2000 ms of it
     * leaves the activity.
     */
    private var lastBackPressTime: Long = 0
    /**
     * When true, the next onResume skips the network fetch and clears the flag, so only one resume
     * is skipped.
     */
    private var skipNextResume: Boolean = false

    /**
     * Looked up again on every access. The !! throws if the current layout has no llMainPage view.
     */
    private val llMainPage: LinearLayout
        get() = findViewById<LinearLayout>(R.id.llMainPage)!!

    /**
     * Assigned in bindBottomNavigation from the bottom-navigation binding and shared with
     * BottomNavigationHandler. resetBottomTabColors and highlightHomeTab swap their drawables.
     */
    private var homeIcon: ImageView? = null
    private var categoryIcon: ImageView? = null
    private var notificationIcon: ImageView? = null
    private var userIcon: ImageView? = null

    /**
     * processHomeData runs before initBinding so that homeData already holds the Intent's data
     * when initBinding binds the model and renderHomeSections builds the sections.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        isOnline()
        processHomeData(intent)
        initBinding()
        renderHomeSections()
        NetworkSchedulerService.schedule(this)
    }

    /**
     * Returns true without inflating anything, because onPrepareOptionsMenu inflates home_menu
     * each time the menu is prepared.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val share = getSharedPreferences(AppKeys.instance.customerDataKey, Context.MODE_PRIVATE)
        // Read from the customer-data preferences. A missing key counts as a guest, who gets a
        // dialog instead of the wishlist.
        val isLoggedIn = share.getBoolean("isLoggedIn", false)
        when (item.itemId) {
            // CLEAR_TOP with SINGLE_TOP reuses a search screen that is already in the task instead
            // of stacking a second one.
            R.id.search -> launchActivity(SearchDialogActivity::class.java, { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP) })
            R.id.action_cart -> launchActivity(Cart::class.java)
            R.id.wishlist -> if (isLoggedIn) launchActivity(MyWishlistActivity::class.java) else DialogManager().showOkDialog(this, "", getString(R.string.guest_wishlist_msg))
        }
        return true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }

    /**
     * Before the badge is drawn, the cart count from homeData is saved. When homeData or its cart
     * is null, the saved count is removed, so it reads as "0".
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps repeated preparations from adding home_menu's items twice.
        menu.clear()
        menuInflater.inflate(R.menu.home_menu, menu)
        cartMenuItem = menu.findItem(R.id.action_cart)
        cartMenuItem?.let {
            ConfigHelper.setCartCount(this, AppKeys.instance.customerDataKey, AppKeys.instance.cartItemsKey, homeData?.cart?.toString())
            CartBadgeHelper.updateBadge(this, it.icon as LayerDrawable, ConfigHelper.getCartCount(this, AppKeys.instance.cartItemsKey))
        }
        return true
    }

    /**
     * The fetch result comes back through homeCall or the broadcast receiver, which stop the
     * spinner that is started here.
     */
    public override fun onResume() {
        if (skipNextResume) {
            skipNextResume = false
        } else {
            swipeRefreshLayout?.isRefreshing = true
            ApiClient.getHomePageData(this, ErrorCallback(homeCall, this))
        }

        // A pending update request shows the cached home page at once and clears the flag, so the
        // cache is read only once per request.
        if (ConfigHelper.isUpdateRequested(this)) {
            loadCachedHomeData()
            ConfigHelper.setUpdateRequested(this, false)
        }
        // Redraws the badge from the stored count, which other screens may have changed while this
        // one was in the background.
        cartMenuItem?.let { CartBadgeHelper.updateBadge(this, it.icon as LayerDrawable, ConfigHelper.getCartCount(this, AppKeys.instance.cartItemsKey)) }
        super.onResume()
    }

    public override fun onStart() {
        // Registered here and unregistered in onStop, so dataReceiver only gets broadcasts while
        // the activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataReceiver, IntentFilter(AppKeys.instance.appIdentifier))
        super.onStart()
    }

    /**
     * Stopping puts the screen back to its home state: spinner off, slider cancelled, home content
     * visible, fragment frame hidden and tab colours reset.
     */
    public override fun onStop() {
        swipeRefreshLayout?.run {
            if (isRefreshing)
                isRefreshing = false
        }
        timer?.cancel()
        binding?.swipeRefresh?.visibility = android.view.View.VISIBLE
        binding?.contentFrame?.visibility = android.view.View.GONE
        resetBottomTabColors()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataReceiver)
        super.onStop()
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onUserInteraction() {
        itemBell?.let {
            val editor = getSharedPreferences("com.lorvilia.mobikul.notification", Context.MODE_MULTI_PROCESS)
            // A missing set falls back to an empty one, so the badge then reads "0".
            val mUnreadNotifications = editor.getStringSet("mUnreadNotifications", HashSet()) as HashSet<String>
            CartBadgeHelper.updateBadge(this@MainActivity, it.icon as LayerDrawable, mUnreadNotifications.size.toString() + "")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1010 refresh the bottom-navigation badge. Other results
        // are left to the superclass.
        if (requestCode == 1010 && bottomNavHandler != null)
            bottomNavHandler?.refreshBadge()
    }

    companion object {

        /**
         * In the companion, so there is a single copy for every MainActivity instance. All parsing
         * paths here write it, and renderHomeSections, setupViews and the badge code read it.
         */
        var homeData: HomeDataModel? = null
    }

    private fun loadCachedHomeData() {
        // Reads column 0 of the first row stored under "getHomepage". A null or empty cursor
        // leaves homeData and the screen unchanged.
        val cursor = DBHelper(this).getData("getHomepage", null)
        if (cursor != null && cursor.count != 0) {
            cursor.moveToFirst()
            val result = cursor.getString(0)

            // Wrapping the cached JSON in an Intent lets processHomeData apply it exactly as
            // launch data, including the guest and GDPR flags and the EventBus post.
            val updateIntent = Intent()
            updateIntent.putExtra("data", result)

            processHomeData(updateIntent)

            val gson = Gson()
            val homePageDataModel = gson.fromJson(result, HomeDataModel::class.java)

            homeData = homePageDataModel

            // Only the bound model is refreshed here. The section views in llMainPage keep their
            // previous content until renderHomeSections runs again.
            binding?.setModel(homePageDataModel)
        }
        cursor?.close()
    }

    /**
     * size is the banner page count, passed on to SlideTimerTask as its position limit.
     */
    fun startBannerSlider(interval: Int, size: Int, binding: MainPageBannerBinding) {
        val task = SlideTimerTask(size, binding)
        // The slider of an earlier rendering stops, so one slider moves the banner.
        timer?.cancel()
        timer = Timer()
        // The first tick has no delay and the period is interval × 1500 ms. The call with 6 gives
        // a 9000 ms period.
        timer?.scheduleAtFixedRate(task, 0, (interval * 1500).toLong())
    }

    /**
     * Puts every tab in its unselected state: default icons and gray labels. It runs on stop and
     * before highlightHomeTab on back navigation.
     */
    fun resetBottomTabColors() {
        categoryIcon?.setImageDrawable(
            AppCompatResources.getDrawable(this@MainActivity, R.drawable.bottom_category)
        )

        homeIcon?.setImageDrawable(
            AppCompatResources.getDrawable(this@MainActivity, R.drawable.bottom_home)
        )

        notificationIcon?.setImageDrawable(
            AppCompatResources.getDrawable(this@MainActivity, R.drawable.bottom_notification)
        )

        userIcon?.setImageDrawable(
            AppCompatResources.getDrawable(this@MainActivity, R.drawable.bottom_user)
        )

        binding?.bottomNavigation?.cartLabel?.setTextColor(
            ContextCompat.getColor(this@MainActivity, R.color.gray)
        )

        binding?.bottomNavigation?.categoryLabel?.setTextColor(
            ContextCompat.getColor(this@MainActivity, R.color.gray)
        )

        binding?.bottomNavigation?.moreLabel?.setTextColor(
            ContextCompat.getColor(this@MainActivity, R.color.gray)
        )

        binding?.bottomNavigation?.accountLabel?.setTextColor(
            ContextCompat.getColor(this@MainActivity, R.color.gray)
        )
    }




    /**
     * bindBottomNavigation stores the binding's cartIcon in homeIcon, so cartLabel is the label
     * that gets the accent colour next to the selected home drawable.
     */
    fun highlightHomeTab() {

        binding?.bottomNavigation?.cartLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.accent_color)
        )

        binding?.bottomNavigation?.categoryLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.gray)
        )

        binding?.bottomNavigation?.accountLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.gray)
        )

        binding?.bottomNavigation?.moreLabel?.setTextColor(
            ContextCompat.getColor(this, R.color.gray)
        )

        categoryIcon?.setImageResource(R.drawable.bottom_category)
        homeIcon?.setImageResource(R.drawable.bottom_home_select)
        notificationIcon?.setImageResource(R.drawable.bottom_notification)
        userIcon?.setImageResource(R.drawable.bottom_user)
    }


    /**
     * The anonymous subclass adds a push effect while the drawer moves.
     */
    private fun createDrawerToggle(): ActionBarDrawerToggle {
        return object : ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.drawer_open,
            R.string.drawer_close
        ) {
            override fun onDrawerSlide(drawerView: android.view.View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // translationZ only exists from Lollipop on. Raising both views by the same
                    // amount keeps them in step while sliding.
                    binding?.contentFrame?.translationZ = slideOffset * drawerView.width
                    binding?.swipeRefresh?.translationZ = slideOffset * drawerView.width
                }

                // Example: a 300 px drawer at slideOffset 0.5 moves the content 150 px right and
                // fades the swipe-refresh view to alpha 0.5. At 0 everything is back in place and
                // opaque.
                binding?.swipeRefresh?.alpha = 1 - slideOffset
                binding?.contentFrame?.translationX = slideOffset * drawerView.width
                binding?.swipeRefresh?.translationX = slideOffset * drawerView.width
                drawerLayout?.bringChildToFront(drawerView)
                drawerLayout?.requestLayout()
            }
        }
    }

    /**
     * Reacts to broadcasts sent with the appIdentifier action. A "data" extra replaces the home
     * data, and an "update" extra set to true only shows the spinner.
     */
    private val dataReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            swipeRefreshLayout?.run { isRefreshing = false }
            // isFinishing is checked so that a broadcast arriving while the activity closes does
            // not rebind views.
            if (!isFinishing && intent?.hasExtra("data") == true) {
                swipeRefreshLayout?.run {
                    isRefreshing = false
                }
                // The JSON is parsed here for the bound model and again in processHomeData. Both
                // produce the same homeData.
                val homeJson = JSONObject(intent.getStringExtra("data"))
                homeData = Gson().fromJson(homeJson.toString(), HomeDataModel::class.java)
                binding?.setModel(homeData)
                // Fresh data has arrived, so a pending request to reload the cache in onResume is
                // dropped.
                ConfigHelper.setUpdateRequested(this@MainActivity, false)
                processHomeData(intent)
            } else if (!isFinishing && intent?.hasExtra("update") == true && intent.getBooleanExtra("update", false)) {
                swipeRefreshLayout?.run { isRefreshing = true }
            }
        }
    }

    private fun createHomeCallback() {
        homeCall = object : Callback<HomeDataModel> {
            override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
                // A failure is only printed, and homeData and the views keep their previous state.
                t.printStackTrace()
            }

            override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>?) {
                // The response is applied only when it differs from the home data shown. Then
                // homeData, the bound data, the seller flag, the sections and the cart badge all
                // switch to the new body together.
                if (response?.body() != null && response.body() != homeData) {
                    // The != check is HomeDataModel's equals. A response equal to the shown data
                    // leaves the sections and the badge untouched.
                    homeData = response.body()

                    binding?.setModel(response.body())

                    editSharedPreferences(AppKeys.instance.customerDataKey) {
                        // The partner value is stored as a string, so a null partner is saved as
                        // "null".
                        putString(AppKeys.instance.isSellerKey, response.body()?.partner.toString())
                    }
                    // The spinner stops 500 ms after the new data is applied, on the thread that
                    // created this Handler.
                    Handler().postDelayed({ swipeRefreshLayout?.run { isRefreshing = false } }, 500)

                    renderHomeSections()

                    // The badge is only redrawn when cart is non-null, but the saved cart items
                    // are written in either case.
                    cartMenuItem?.let {
                        val cartIcon = it.icon as LayerDrawable
                        if (homeData?.cart != null) {
                            homeData?.cart?.toString()?.let { count -> CartBadgeHelper.updateBadge(this@MainActivity, cartIcon, count) }
                        }
                        ConfigHelper.saveCartItems(this@MainActivity, homeData?.cart?.toString())
                    }
                }
            }
        }
    }

    /**
     * homeData is passed to mainHandler only when it is non-null, for example after
     * processHomeData parsed launch data.
     */
    private fun setupViews() {
        binding?.scrollView?.isNestedScrollingEnabled = true
        swipeRefreshLayout = binding?.swipeRefresh

        homeData?.let { mainHandler?.setHomeData(it) }
        bindBottomNavigation()
    }

    /**
     * The order matters: mainHandler must exist before setHandler, setupViews stores
     * swipeRefreshLayout before the listener uses it, and homeCall must be created before the
     * refresh listener or refreshIfUpdateRequested use it.
     */
    private fun initToolbarAndListeners() {
        try {
            binding?.setViewModel(MainViewModel(this))
            binding?.setHandler(mainHandler)
            toolbar = binding?.toolbar?.findViewById(R.id.toolbar)

            setupToolbar(toolbar, this.resources.getString(R.string.app_name), true)
            setupViews()
            createHomeCallback()

            swipeRefreshLayout?.setColorSchemeColors(Color.MAGENTA, Color.CYAN, Color.BLUE, Color.YELLOW, Color.GRAY)
            swipeRefreshLayout?.setOnRefreshListener {
                // With no connection the spinner is stopped at once and a dialog is shown instead
                // of sending a request that would fail.
                if (!isInternetConnAvailable) {
                    swipeRefreshLayout?.run { isRefreshing = false }
                    showDialog(this)
                } else {
                    ApiClient.getHomePageData(this@MainActivity, ErrorCallback(homeCall, this@MainActivity))
                }
            }
            setupDrawer()
            refreshIfUpdateRequested()

            binding?.signInText?.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.seller_profile_home), null, null, null)
        } catch (e: Exception) {
            // Any exception during setup is reported through trackException and printed. The steps
            // after the failing one are then skipped.
            trackException(e, this)
            e.printStackTrace()
        }
    }

    /**
     * Must run before renderHomeSections, because llMainPage only exists after setContentView has
     * inflated activity_main.
     */
    private fun initBinding() {
        binding = DataBindingUtil.setContentView<ActivityMainContentBinding>(this, R.layout.activity_main)
        // The observer gets the activity and its binding and follows the activity's lifecycle from
        // here on.
        lifecycle.addObserver(MainActivityObserver(this, binding))
        mainHandler = MainActivityHandler(this)
        mMobikulApplication = application as MobikulApplication
        initToolbarAndListeners()

        // Binds whatever homeData holds at this point, which may be null when the Intent carried
        // no data.
        binding?.setModel(homeData)

        // Removing the "service" extra after showing the spinner keeps later reads of this Intent
        // from starting it again.
        if (intent.hasExtra("service") && intent.getStringExtra("service") == "r") {
            swipeRefreshLayout?.isRefreshing = true
            intent.removeExtra("service")
        }
    }

    /**
     * Reads a "data" JSON string from the extras into the shared homeData, posts it on the default
     * EventBus and stores the guest and GDPR settings. A missing key skips that part, and a parse
     * error is printed with homeData left unchanged.
     */
    private fun processHomeData(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null && bundle.containsKey("data")) {
            try {
                // This local homeData shadows the companion field, so the companion is written
                // through MainActivity.homeData below.
                val homeData = bundle.getString("data")
                val dataInJsonObject = JSONObject(homeData!!)
                val gson = Gson()
                val homePageDataModel = gson.fromJson(dataInJsonObject.toString(), HomeDataModel::class.java)
                MainActivity.homeData = homePageDataModel
                EventBus.getDefault().post(MainActivity.homeData)

                MainActivity.homeData?.let { ConfigHelper.setGuestStatus(this, it.isGuestStatus) }
                // gdprStatus 0 leaves the stored acceptance unchanged, 1 stores accepted and any
                // other value stores not accepted. The raw value is saved on the next line in
                // every case.
                MainActivity.homeData?.let { if (it.gdprStatus != 0) ConfigHelper.setGdprAccepted(this, it.gdprStatus == 1) }
                ConfigHelper.setGdprStatusValue(this, MainActivity.homeData?.gdprStatus.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // cartMenuItem only exists after onPrepareOptionsMenu, so when this runs during onCreate
        // the badge step is skipped.
        cartMenuItem?.let {
            val pref = getSharedPreferences(AppKeys.instance.customerDataKey, Context.MODE_PRIVATE)
            ConfigHelper.setCartCount(this, AppKeys.instance.customerDataKey, AppKeys.instance.cartItemsKey, homeData?.cart?.toString())
            val cartIcon = it.icon as LayerDrawable
            // The count is read back from the "cartItems" preference that setCartCount just wrote.
            // It defaults to "0" when nothing is stored.
            val getCount = pref.getString("cartItems", "0")
            CartBadgeHelper.updateBadge(this, cartIcon, getCount!!)
        }
    }

    /**
     * Rebuilds every home section from scratch in the order of home_sequence. Keys that match no
     * case are ignored, an empty list adds no view, and a key listed twice adds its section twice.
     */
    private fun renderHomeSections() {


        // Clearing first keeps repeated calls, such as after each new response, from stacking
        // copies of every section.
        llMainPage.removeAllViews()
        homeData?.let { homePageDataModel ->

            val homeSequence = homePageDataModel.home_sequence

            for (i in homeSequence.orEmpty()) {
                // Logs each sequence key to standard output.
                println(" ********************* $i")
                when {
                    // Banners add a pager with one indicator dot per image and start the
                    // auto-slider. With several banner keys only the last slider keeps running,
                    // because startBannerSlider cancels the previous timer.
                    i == AppKeys.instance.bannerKey -> {


                        val pageBinding = MainPageBannerBinding.inflate(LayoutInflater.from(this@MainActivity))
                        pageBinding.setHomeData(homePageDataModel)
                        homePageDataModel.banners?.let { banners ->
                            if (banners.size > 0) {
                                val bannersSize = banners.size
                                val bannerImages = Array(bannersSize) { x -> banners[x].image }

                                val dots = arrayOfNulls<ImageView>(bannersSize)
                                val linearLayout = pageBinding.totalDots

                                // An interval of 6 gives a 9000 ms page period in
                                // startBannerSlider.
                                startBannerSlider(6, bannersSize, pageBinding)
                                for (j in 0 until bannersSize) {
                                    dots[j] = ImageView(this@MainActivity)
                                    if (j == 0)
                                        dots[j]?.setBackgroundResource(R.drawable.selected_dot_icon)
                                    else
                                        dots[j]?.setBackgroundResource(R.drawable.unselected_dot_icon)
                                    // The dots are square and sized from the screen width.
                                    // Example: a 1080 px wide screen gives 24 × 24 px dots, with
                                    // 10 px of margin on each side.
                                    val width = AppUtils.getScreenWidth() / 45
                                    val height = AppUtils.getScreenWidth() / 45
                                    val params = LinearLayout.LayoutParams(width, height)
                                    params.setMargins(10, 0, 10, 0)
                                    linearLayout?.addView(dots[j], params)
                                }
                                // The listener gets the image array and the dots, so it can change
                                // which dot is highlighted as pages change.
                                pageBinding.pager.addOnPageChangeListener(BannerPageChangeListener(bannerImages, dots))
                                llMainPage.addView(pageBinding.root)
                            }
                        }
                    }
                    i == AppKeys.instance.categoryKey -> {
                        homePageDataModel.categories?.let { cat ->
                            if (cat.size > 0) {
                                val pageBinding = CategoriesItemBinding.inflate(LayoutInflater.from(this@MainActivity))
                                pageBinding.setModel(homePageDataModel)
                                llMainPage.addView(pageBinding.root)
                            }
                        }
                    }
                    i == AppKeys.instance.popularKey -> {
                        homePageDataModel.popular_product?.let { popular ->
                            if (popular.size > 0) {
                                val pageBinding = PopularProductBinding.inflate(LayoutInflater.from(this@MainActivity))
                                pageBinding.setModel(homePageDataModel)
                                pageBinding.titleView.setOnClickListener {
                                    binding?.handler?.viewAllProducts(AppKeys.instance.popularProductsMethodName, resources.getString(R.string.popular_products))
                                }
                                llMainPage.addView(pageBinding.root)
                            }
                        }
                    }
                    i == AppKeys.instance.bestKey -> {
                        homePageDataModel.best_product?.let { bestProduct ->
                            if (bestProduct.size > 0) {
                                val pageBinding = BestProductBinding.inflate(LayoutInflater.from(this@MainActivity))
                                pageBinding.setModel(homePageDataModel)
                                pageBinding.titleText.setOnClickListener {
                                    binding?.handler?.viewAllProducts(AppKeys.instance.bestProductsMethodName, resources.getString(R.string.best_products))
                                }
                                llMainPage.addView(pageBinding.root)
                            }
                        }
                    }
                    i == AppKeys.instance.featuredKey -> {
                        homePageDataModel.featured_product?.let { featuredProduct ->
                            if (featuredProduct.size > 0) {
                                val featuredProductsBinding = FeaturedProductsBinding.inflate(LayoutInflater.from(this@MainActivity))
                                featuredProductsBinding.setData(homePageDataModel)
                                featuredProductsBinding.titleView.setOnClickListener {
                                    binding?.handler?.viewAllProducts(AppKeys.instance.featuredProductsKey, resources.getString(R.string.featured_products))
                                }
                                llMainPage.addView(featuredProductsBinding.root)
                            }
                        }
                    }
                    i == AppKeys.instance.latestKey -> {
                        homePageDataModel.latest_product?.let { latestProduct ->
                            if (latestProduct.size > 0) {
                                val latestProductsBinding = LatestProductsBinding.inflate(LayoutInflater.from(this@MainActivity))
                                latestProductsBinding.setModel(homePageDataModel)
                                latestProductsBinding.titleView.setOnClickListener {
                                    binding?.handler?.viewAllProducts(AppKeys.instance.latestProductKey, resources.getString(R.string.latest_products))
                                }
                                llMainPage.addView(latestProductsBinding.root)
                            }
                        }
                    }
                    // Besides adding the carousel view, the entries are copied into Brand objects
                    // and handed to mainHandler.
                    i == AppKeys.instance.carouselKey -> {
                        homePageDataModel.carousel?.let { carousel ->
                            if (carousel.size > 0) {
                                val carouselItemBinding = CarouselItemBinding.inflate(LayoutInflater.from(this@MainActivity))
                                carouselItemBinding.setHomeData(homePageDataModel)
                                carouselItemBinding.setHandler(binding!!.handler)
                                llMainPage.addView(carouselItemBinding.root)
                                val brands = ArrayList<Brand>()
                                carousel.forEach { brands.add(Brand(it.title!!, it.image!!, it.link!!, it.dominantColor)) }
                                mainHandler?.setCarouselData(brands)
                            }
                        }
                    }
                    // Recent products come from the local search history, not from homeData. They
                    // appear only when home_sequence lists recentlyKey and the history is
                    // non-empty.
                    i == AppKeys.instance.recentlyKey -> {
                        SearchHistoryDao.getRecentProducts(this@MainActivity)?.let { relatedProducts ->
                            if (relatedProducts.size > 0) {
                                val binding = RecentItemBinding.inflate(LayoutInflater.from(this@MainActivity))
                                val prod = ArrayList<DetailItem>()
                                for (count in relatedProducts.indices) {
                                    val optionsArr = relatedProducts[count].hasOptions!!
                                    prod.add(DetailItem(relatedProducts[count].thumb, relatedProducts[count].price, relatedProducts[count].name.orEmpty(),
                                            relatedProducts[count].productId, relatedProducts[count].special, relatedProducts[count].special.orEmpty(),
                                            optionsArr, relatedProducts[count].isInWishlist, relatedProducts[count].dominantColor, false))
                                }
                                // The adapter gets 0 as its third argument, and the list is laid
                                // out with setupLinearLayout using 0.
                                binding.recyclerView.adapter = ProductGridAdapter(this@MainActivity, prod, 0)
                                binding.recyclerView.setupLinearLayout(this@MainActivity, 0)
                                llMainPage.addView(binding.root)
                            }
                        }
                    }
                }
            }
        }

        // Logs how many section views were added.
        println(" *************** added child " + llMainPage.childCount)
    }

    /**
     * Wires the drawer to the toolbar. The default drawer icon is turned off, so the toolbar shows
     * toolbar_overflow and its clicks go to toolbarNavigationClickListener.
     */
    private fun setupDrawer() {
        drawerLayout = binding?.drawerLayout
        drawerToggle = createDrawerToggle()
        drawerToggle?.setHomeAsUpIndicator(R.drawable.toolbar_overflow)
        drawerToggle?.isDrawerIndicatorEnabled = false

        drawerLayout?.let {
            it.setDrawerShadow(R.drawable.toolbar_overflow, Gravity.LEFT)
            it.setScrimColor(Color.parseColor("#80000000"))
            it.addDrawerListener(drawerToggle!!)
        }

        // Whatever the drawers' state, the click ends by opening the START drawer.
        drawerToggle?.toolbarNavigationClickListener = View.OnClickListener {
            if (drawerLayout?.isDrawerOpen(Gravity.END)!!) {
                drawerLayout?.closeDrawer(Gravity.END)
            } else if (drawerLayout?.isDrawerOpen(Gravity.START)!!) {
                drawerLayout?.closeDrawer(Gravity.END)
            }
            drawerLayout?.openDrawer(Gravity.START)
        }

        // mainHandler gets the drawer so that its own actions can work on it.
        mainHandler?.setDrawerLayout(drawerLayout!!)
        // The store's contact page, under the information pages of the drawer's links.
        findViewById<View>(ViewIds.contact_us)?.setOnClickListener { launchActivity(ContactUsActivity::class.java) }
    }




    /**
     * Fetches fresh home data when the launching Intent has updateHome set to true. It depends on
     * homeCall already existing.
     */
    fun refreshIfUpdateRequested() {
        if (intent?.hasExtra("updateHome")!! &&
            intent.getBooleanExtra("updateHome", false)) {
            swipeRefreshLayout?.isRefreshing = true
            ApiClient.getHomePageData(this, ErrorCallback(homeCall, this))
        }
    }

    /**
     * A single fragment on the back stack is popped first. Otherwise two presses are needed to
     * leave.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()

        // With one fragment on the back stack, it leaves the stack (so a later resume does not
        // show it again), home content is shown again and the home tab is highlighted.
        // highlightHomeTab runs after resetBottomTabColors so its colours win.
        if (supportFragmentManager.backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
            binding?.contentFrame?.visibility = android.view.View.GONE
            binding?.swipeRefresh?.visibility = android.view.View.VISIBLE
            resetBottomTabColors()
            highlightHomeTab()
            return
        }

        // Example: a press at 10000 ms shows the toast. A press at 11500 ms is 1500 ms later,
        // within 2000, so the activity closes. A press at 12500 ms is 2500 ms later, so it shows
        // the toast again and restarts the window.
        if (currentTime - lastBackPressTime > 2000) {
            lastBackPressTime = currentTime
            Toast.makeText(this, this.resources.getString(R.string.press_back_to_exit), Toast.LENGTH_SHORT).show()
            // The first press also closes an open START drawer, so the drawer is not left open
            // behind the toast.
            if (drawerLayout != null && drawerLayout!!.isDrawerOpen(Gravity.START)) {
                drawerLayout?.let { it.closeDrawer(Gravity.START) }
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs on the Timer thread and moves to the UI thread to page the banner. position holds the
     * banner count.
     */
    inner class SlideTimerTask(val position: Int, private val binding: MainPageBannerBinding) : TimerTask() {

        override fun run() {
            runOnUiThread {
                // Example with 3 banners: currentPage goes 0→1→2, then wraps to 0 on the tick
                // where it equals 2. Only a value above 3 stops the timer.
                if (currentPage > position) {
                    timer?.cancel()
                } else if (currentPage == position - 1) {
                    binding.pager.setCurrentItem(0)
                    currentPage = 0
                } else {
                    // Incrementing before the call moves the pager to the next page and records
                    // it.
                    binding.pager.setCurrentItem(++currentPage)
                }
            }
        }
    }

    /**
     * The !! throws if the binding or its bottomNavigation is missing, so this must run after
     * initBinding has set the binding.
     */
    private fun bindBottomNavigation() {
        val bottomBinding = binding?.bottomNavigation!!

        // Each field takes a view of the bottom-navigation binding as assigned here. For example,
        // homeIcon holds cartIcon and userIcon holds homeIcon, and the colour methods work through
        // these fields.
        homeIcon = bottomBinding.cartIcon
        categoryIcon = bottomBinding.categoryIcon
        notificationIcon = bottomBinding.accountIcon
        userIcon = bottomBinding.homeIcon

        bottomNavHandler = BottomNavigationHandler(
            this, homeIcon!!, categoryIcon!!, notificationIcon!!, userIcon!!
        )

        binding?.bottomNavigation?.setHandler(bottomNavHandler)
    }
}
