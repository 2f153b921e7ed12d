/*
 * Drives the main screen's lifecycle work as an observer whose context must be a MainActivity;
 * every cast to it fails otherwise. On create it fills the shared class-name-to-tab index map,
 * opens a product screen when the launch Uri carries a product id, and empties the wishlist
 * preference file. On each resume it starts a version check that may show a blocking update
 * dialog, highlights the bottom-navigation tab for the fragment on top of the back stack, and
 * clears wishlist flags in the bound model when stored wishlist ids exist. The tab lookup reads
 * the map that onCreate fills, so onCreate must run before the first resume.
 */
package lorvilia.opencart.mobikul.lifecylclerObserver

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.pedant.SweetAlert.SweetAlertDialog

import lorvilia.opencart.mobikul.ColorRes
import lorvilia.opencart.mobikul.DrawableRes
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.NotificationActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewProductSimple
import lorvilia.opencart.mobikul.activity.SubCategoryV3Theme
import lorvilia.opencart.mobikul.fragment.AccountDashboardFragment
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.VersionCheckTask
import lorvilia.opencart.mobikul.databinding.ActivityMainContentBinding
import lorvilia.opencart.mobikul.utils.ApiHeaders

/**
 * When binding is null, the safe calls skip most view updates, but the tab branches in
 * updateBottomNavSelection and the replace in setBottomNavLayout dereference it with !! or throw.
 */
class MainActivityObserver(val context: Context?, private val binding: ActivityMainContentBinding?) : LifecycleObserver {

    /**
     * Set from the VersionCheckTask callback. Both version fields start equal, and compareVersions
     * returns -1 for equal strings, so no dialog appears until they differ.
     */
    private var currentVersion: String = "1.0"
    /**
     * Overwritten in showUpdateDialog with the installed package's versionName.
     */
    private var latestVersion: String = "1.0"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public fun onCreate() {

        //assigning index as per activity's own tag
        for (i in ACTIVITY_NAMES.indices) {
                // Produces MainActivity→0, SubCategoryV3Theme→1, NotificationActivity→2 and
                // AccountDashboardFragment→3. The map lives in the companion object, so every
                // instance rewrites the same entries.
                FRAGMENT_INDEXES[ACTIVITY_NAMES[i]] = i
            }
        //for launching from browser
        launchFromBrowser()
        // Runs before the wishlist preferences are cleared. A null or non-MainActivity context
        // throws here.
        handleDeepLink((context as MainActivity).intent)
        doOnCreation()
    }

    private fun doOnCreation() {
        val store_preferences: SharedPreferences? =
            context?.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor? = store_preferences?.edit()
        // Empties the whole wishlist preference file, not single keys, on every creation.
        editor?.clear()?.apply()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun onActivityResume() {
        // Runs on every resume, so the update dialog can appear again after each return to the
        // screen.
        checkForUpdate()
        if (binding != null) {
            // An empty back stack means the home content is showing, so the home label and icon
            // are highlighted before the general selection below runs.
            if ((context as MainActivity).supportFragmentManager.backStackEntryCount == 0) {
                binding?.bottomNavigation?.cartLabel?.setTextColor(
                    ContextCompat.getColor(context, ColorRes.accent_color)
                )
                binding?.bottomNavigation?.cartIcon?.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes.bottom_home_select
                    )
                )
            }
            // Marks in the "configureView" preferences that the main screen has been created. This
            // is only written when a binding exists.
            context?.getSharedPreferences("configureView", Context.MODE_PRIVATE)?.edit()
                ?.putBoolean("isMainCreated", true)?.apply()
        }
        // A cart extra in the launching intent switches back to the swipe-refresh content and the
        // home tab. updateBottomNavSelection still runs afterwards and can recolour a tab again.
        if ((context as MainActivity).intent.hasExtra(AppKeys.cartKey)) {
            binding?.contentFrame?.setVisibility(View.GONE)
            binding?.swipeRefresh?.setVisibility(View.VISIBLE)
            (context as MainActivity).resetBottomTabColors()
            (context as MainActivity).highlightHomeTab()
        }
        updateBottomNavSelection()
        // The cache is only cleared when the updated flag is set and at least one id is stored. An
        // empty list skips it.
        if (ApiHeaders.isWishlistUpdated(context) && ApiHeaders.getWishlistIds(context) != null && ApiHeaders.getWishlistIds(context)?.isNotEmpty()!!) {
            clearWishlistCache()
        }
    }

    companion object {
        private val ACTIVITY_NAMES = arrayOf(
            MainActivity::class.java.simpleName,
            SubCategoryV3Theme::class.java.simpleName,
            NotificationActivity::class.java.simpleName,
            AccountDashboardFragment::class.java.simpleName
        )
        private val FRAGMENT_INDEXES = HashMap<String, Int>()

        /**
         * Comparing Version name.
         */
        fun compareVersions(str1: String, str2: String): Int {
            "======>$str1======>$str2"
            // Equal strings give -1 rather than 0, so showUpdateDialog's >= 1 check treats them
            // like an older version.
            if (str1 == str2) {
                return -1
            }
            val vals1 =
                str1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val vals2 =
                str2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var i = 0
            // Skips the leading segments that match as text. For "1.2.10" and "1.2.9", i stops at
            // 2.
            while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
                i++
            }

            i = if (i < vals1.size && i < vals2.size) {
                val n1 = vals1[i].toIntOrNull()
                val n2 = vals2[i].toIntOrNull()
                // Numeric segments compare as numbers, so 10 vs 9 gives 1 and not the text order's
                // -1. If either segment isn't numeric, they compare as text, so "a" vs "b" gives
                // -1.
                if (n1 != null && n2 != null) Integer.signum(n1.compareTo(n2)) else Integer.signum(vals1[i].compareTo(vals2[i]))
            } else {
                // One list is a prefix of the other, so the longer one wins. "1.2" vs "1.2.1"
                // gives signum(2-3) = -1.
                Integer.signum(vals1.size - vals2.size)
            }
            return i
        }
    }

    private fun updateBottomNavSelection() {
        val fragmentManager: FragmentManager = (context as MainActivity).supportFragmentManager
        val myActivityName: String
        if (fragmentManager.backStackEntryCount >= 1) {
            // The top entry's name is used as a fragment tag. If no fragment has that tag, the
            // NullPointerException below is thrown.
            val stackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
            val fragment: Fragment? = fragmentManager.findFragmentByTag(stackEntry.name)
            myActivityName = fragment?.javaClass?.simpleName ?: throw NullPointerException()
        } else {
            myActivityName = ACTIVITY_NAMES[0]
        }
        // A class name missing from the map gives null, and no branch below matches, so nothing is
        // highlighted.
        val index = FRAGMENT_INDEXES[myActivityName]
        val accentColor = ContextCompat.getColor(context, ColorRes.accent_color)
        when (index) {
            0 -> {
                //for home
                binding?.bottomNavigation?.cartLabel?.setTextColor(accentColor)
                // The home branch only recolours. It does not call setBottomNavLayout, so the
                // content frame is left as it is.
                binding?.bottomNavigation!!.cartIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes.bottom_home_select
                    )
                )
            }
            1 -> {
                //for categories
                binding?.bottomNavigation!!.categoryIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes.bottom_category_select
                    )
                )
                // Passes the class simple name as the tag, so this re-shows a fragment only if it
                // was added under its own class name.
                setBottomNavLayout(ACTIVITY_NAMES[1])
                binding!!.bottomNavigation.categoryLabel.setTextColor(accentColor)
            }
            2 -> {
                //for notifications
                binding?.bottomNavigation!!.accountIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes.bottom_notification_select
                    )
                )
                // Index 2 sets the notification drawable on accountIcon and colours accountLabel.
                setBottomNavLayout(ACTIVITY_NAMES[2])
                binding!!.bottomNavigation.accountLabel.setTextColor(accentColor)
            }
            3 -> {
                //for account
                binding?.bottomNavigation!!.homeIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        context,
                        DrawableRes.bottom_user_select
                    )
                )
                // Index 3 sets the user drawable on homeIcon and colours moreLabel.
                setBottomNavLayout(ACTIVITY_NAMES[3])
                binding!!.bottomNavigation.moreLabel.setTextColor(accentColor)
            }
        }
    }

    public fun setBottomNavLayout(fragment: String) {
        val activity = context as MainActivity
        // The visibility switch happens even when no fragment with the tag exists. In that case,
        // only these two views change.
        binding?.swipeRefresh?.setVisibility(View.GONE)
        binding?.contentFrame?.setVisibility(View.VISIBLE)
        val mAccountDashBoard =
            activity.supportFragmentManager.findFragmentByTag(fragment)
        if (mAccountDashBoard != null) {
            val myFragmentTransaction = activity.supportFragmentManager.beginTransaction()
            // Reuses the same tag, so later findFragmentByTag calls with this name still find it.
            myFragmentTransaction.replace(
                (binding ?: throw NullPointerException()).contentFrame.getId(),
                mAccountDashBoard,
                fragment
            )
            // commit is asynchronous, so the replacement applies after this method returns.
            myFragmentTransaction.commit()
        }
    }

    private fun handleDeepLink(intent: Intent?) {
        try {
            if (intent?.data != null) {
                val data = intent.data!!
                // Uri.getQueryParameter throws for non-hierarchical Uris. The catch below handles
                // that and only prints it.
                val product_id = data.getQueryParameter("product_id")
                if (product_id != null) {
                    val productName = data.getQueryParameter("name")
                    val viewProductActivityTestIntent =
                        Intent(context, ViewProductSimple::class.java)
                    // For "...?product_id=42&name=Shirt" the extras become "42" and "Shirt". A
                    // missing name passes null as the extra.
                    viewProductActivityTestIntent.putExtra("idOfProduct", product_id)
                    viewProductActivityTestIntent.putExtra("nameOfProduct", productName)
                    context?.startActivity(viewProductActivityTestIntent)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checking for Update
     */
    private fun checkForUpdate() {
        try {
            if (context != null) {
                // The version arrives through the callback, so showUpdateDialog runs whenever the
                // task calls back, not inside this method.
                VersionCheckTask(object : VersionCheckTask.VersionCallback() {
                    override fun getVersionCode(version: String) {
                        currentVersion = version
                        showUpdateDialog()
                    }
                }, context).execute()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If starting the check fails, the fallback "1.0" is compared against the installed
            // version instead.
            currentVersion = "1.0"
            showUpdateDialog()
        }
    }

    /**
     * Show Alert Dialog.
     */
    private fun showUpdateDialog() {
        /**Get the latest Version Name*/
        try {
            val pInfo = context?.packageManager?.getPackageInfo(context?.packageName.orEmpty(), 0)
            // A null versionName throws a NullPointerException, which this catch does not handle.
            latestVersion = pInfo?.versionName ?: throw NullPointerException()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        /**Compare Version*/
        if (compareVersions(currentVersion, latestVersion) >= 1) {
            val dialog = SweetAlertDialog(context, 3)
            dialog.setTitleText(context?.getString(StringResources.warning))
            dialog.setContentText(context?.resources?.getString(StringResources.new_version_available))
            dialog.setConfirmText(
                context?.resources?.getString(StringResources.update)
            )
            dialog.setConfirmClickListener(SweetAlertDialog.OnSweetClickListener { // Click Yes
                val updateIntent =
                    Intent(Intent.ACTION_VIEW)
                // Opens the URL from AppKeys.playStoreUrl with an ACTION_VIEW intent, leaving the
                // choice of app to the system.
                updateIntent.data = Uri.parse(context?.let { AppKeys.playStoreUrl(it) })
                context?.startActivity(updateIntent)
            })
            dialog.show()
            // Back and outside taps can't dismiss the dialog, so the confirm button is the only
            // exit.
            dialog.setCancelable(false)
        }
    }

    private fun launchFromBrowser() {
        val appLinkIntent = Intent(AppKeys.websiteUrl)
        appLinkIntent.addCategory("android.intent.category.DEFAULT")
        appLinkIntent.addCategory("android.intent.category.BROWSABLE")
        val b = Bundle()
        b.putString("msg_from_browser", "Launched from Browser")
        appLinkIntent.putExtras(b)
    }

    private fun clearWishlistCache() {
        val ids: ArrayList<String?>? = ApiHeaders.getWishlistIds(context)
        // map is used only for its side effects. Every product in every module whose productId
        // matches a stored id gets wishlist_status set to false.
        ids?.map { wishlistProductId ->
            binding?.model?.modules?.map {
                it.productList?.filter { featuredItem -> featuredItem.productId == wishlistProductId }
                    ?.map { featuredItem -> featuredItem.wishlist_status = false }
            }
        }
        // Reassigns the same model to the binding so the bound views pick up the changed flags.
        binding?.setModel(binding?.model)
        val store: SharedPreferences? =
            context?.getSharedPreferences(AppKeys.wishlistPrefKey, Context.MODE_PRIVATE)
        val edit: SharedPreferences.Editor? = store?.edit()
        // Clears the same preference file as doOnCreation, after the flags are reset.
        edit?.clear()?.apply()
    }
}
