/*
 * Hosts the checkout flow in one activity and shows its steps as fragments in the checkout
 * container. onCreate inflates the data-binding layout and sets up a toolbar with a cross
 * navigation icon. Only when a network is active does it install the app-bar handlers, size the
 * toolbar images and place the first fragment. Results from screens it launched restart the
 * activity with its own intent, so onCreate runs again and the flow rebuilds from the same
 * starting fragment.
 */
package lorvilia.opencart.mobikul

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Menu
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import lorvilia.opencart.mobikul.databinding.AppBarBinding2
import lorvilia.opencart.mobikul.fragment.CheckoutFragment
import lorvilia.opencart.mobikul.fragment.PaymentAddressFragment
import lorvilia.opencart.mobikul.handlers.AppBarHandlers
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.replaceFragment
import lorvilia.opencart.mobikul.helper.setupToolbar

/**
 * [BaseActivity] subclass of the activity where user does the checkout. The checkout steps are shown as
 * fragments inside the checkout container.
 * */
class CheckoutActivity : BaseActivity() {
    /**
     * Set once in onCreate and null before it; other classes can read it but only this class
     * writes it.
     */
    var binding: AppBarBinding2? = null
        private set
    private val loginRequestCode = 101
    /**
     * Public, unlike the login code. Any result with this request code restarts the checkout,
     * whatever result code comes back.
     */
    val addressRequestCode = 201
    /**
     * Custom result value. A returned result with this code restarts the activity whatever its
     * request code.
     */
    private val resultCode = 200

    private fun styleImageViews() {
        val imageViewLoader = binding?.thumbnail
        binding?.primaryImage?.setPadding(10, 10, 10, 10)
        binding?.secondaryImage?.setPadding(10, 10, 10, 10)
        binding?.closeIcon?.setPadding(10, 10, 10, 10)
        binding?.icon?.setPadding(10, 10, 10, 10)
        imageViewLoader?.setPadding(10, 10, 10, 10)
        // Every image becomes a square whose side is screen width / 14.4, e.g. a 1080 px wide
        // screen gives 75 px.
        val width = (AppUtils.getScreenWidth() / 14.4).toInt()
        val height = (AppUtils.getScreenWidth() / 14.4).toInt()
        // One params object is assigned to all five views, so each gets the same size and the same
        // 10 px top and bottom margins.
        val params2 = LinearLayout.LayoutParams(width, height)
        params2.setMargins(0, 10, 0, 10)
        binding?.primaryImage?.layoutParams = params2
        binding?.secondaryImage?.layoutParams = params2
        binding?.closeIcon?.layoutParams = params2
        binding?.icon?.layoutParams = params2
        imageViewLoader?.layoutParams = params2
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // All three conditions must hold; with no active network the result is false.
        return (activeNetworkInfo != null
                && activeNetworkInfo.isConnected
                && activeNetworkInfo.isAvailable)
    }

    /**
     * The three checks are independent ifs, not else-ifs, so one result can satisfy more than one
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful login reopens checkout with the same intent, so onCreate picks the starting
        // fragment again.
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            this.finish()
            startActivity(this.intent)
        }
        if (requestCode == addressRequestCode) {
            this.finish()
            this.startActivity(this.intent)
        }
        // The resultCode parameter shadows the field, so "this." is needed to compare with the
        // custom value 200.
        if (resultCode == this.resultCode) {
            val currentIntent = this.intent
            this.finish()
            startActivity(currentIntent)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_checkout2)
        hideSoftKeyboard(binding!!.root)
        val toolbar: Toolbar? = findViewById(ViewIds.toolbar)
        setupToolbar(toolbar, getString(StringResources.checkout), true)
        // The toolbar must exist in the layout, because the !! throws otherwise. The navigation
        // icon is replaced after setupToolbar.
        toolbar!!.setNavigationIcon(DrawableRes.cross_black)
        if (!isNetworkAvailable()) {
            // When offline, only the dialog is shown: no handlers, no image sizing and no
            // fragment, so the container stays empty.
            showDialog(this)
        } else {
            binding?.setHandlers(AppBarHandlers(this))
            styleImageViews()
            // Only the presence of the "check" key matters, not its value. With it, checkout opens
            // directly; without it, the payment address step comes first.
            if (intent.hasExtra("check")) {
                replaceFragment(
                    ViewIds.checkout_container,
                    CheckoutFragment(), CheckoutFragment::class.java.simpleName
                )
            } else {
                replaceFragment(
                    ViewIds.checkout_container,
                    PaymentAddressFragment(), PaymentAddressFragment::class.java.simpleName
                )
            }
        }
    }

    /**
     * Returns true without calling super or adding items, so the menu shows nothing from this
     * activity.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return true
    }

}
