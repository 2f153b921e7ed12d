/*
 * Hosts a payment page in a WebView and turns the URLs it navigates to into an order confirmation
 * or cancellation on the server. onCreate configures the WebView, shows a loading dialog, loads
 * the "long_url" extra and builds confirmCallback. PaymentWebViewClient reads each starting URL's
 * status_id, or matches it against the "success" and "cancel" extras, and for 1 or 0 calls
 * ApiClient.confirmOrder with confirmCallback. That callback either toasts and finishes or opens
 * OrderPlaceActivity. The loading dialog is dismissed when a page finishes, when a response or
 * failure arrives, and when the activity stops or is destroyed.
 */
package lorvilia.opencart.mobikul.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.OrderPlaceActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.StyleIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.dialog.ToastManager
import lorvilia.opencart.mobikul.model.confirmordermodel.ConfirmOrder
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

class PaymentWebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null
    /**
     * Built once in onCreate and shared by both confirmOrder calls, each of which wraps it in a
     * fresh ErrorCallback.
     */
    private var confirmCallback: Callback<ConfirmOrder>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_payment_web_view)
        webView = findViewById(ViewIds.webView)
        val webSettings = webView!!.settings
        // JavaScript and DOM storage are switched on because the hosted payment page runs in this
        // WebView.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.builtInZoomControls = true
        webView!!.webViewClient = PaymentWebViewClient()
        // Stays up until the first onPageFinished, a confirm response, or onStop/onDestroy
        // dismisses it.
        DialogManager.getInstance().showLoadingDialog(this)
        var longUrl = intent.getStringExtra("long_url")
        // The extra must be present, or the !! throws. Example: "pay?a=1&amp;b=2" loads as
        // "pay?a=1&b=2".
        longUrl = removeAmpEntity(longUrl!!)
        webView!!.loadUrl(longUrl)
        confirmCallback = object : Callback<ConfirmOrder> {
            override fun onResponse(call: Call<ConfirmOrder>, confirmOrderResponse: Response<ConfirmOrder>) {
                DialogManager.dismissDialog()
                val confirmOrder = confirmOrderResponse.body()
                // An error value of 1 is treated as a cancelled order: it shows a toast and closes
                // this screen.
                if (confirmOrder!!.error == 1) {
                    Toast.makeText(this@PaymentWebViewActivity, getString(StringResources.order_cancel), Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // On success, the heading and message from the success block go to
                    // OrderPlaceActivity, and this activity is left running behind it.
                    val intent = Intent(this@PaymentWebViewActivity, OrderPlaceActivity::class.java)
                    val success = confirmOrderResponse.body()!!.success
                    intent.putExtra("heading", success!!.headingTitle)
                    intent.putExtra("message", confirmOrderResponse.body()!!.success!!.textMessage)
                    startActivity(intent)
                }
            }

            override fun onFailure(call: Call<ConfirmOrder>, t: Throwable) {
                // A network failure only removes the dialog, so the user stays on the payment
                // page.
                DialogManager.dismissDialog()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here and in onStop keeps a dialog from outliving the window it was shown on.
        DialogManager.dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        DialogManager.dismissDialog()
    }

    /**
     * Picks "ar" when the home data's language code contains "ar" (for example "ar-sa"). Otherwise
     * it uses that code as it stands (for example "en-gb"), or the stored header language when
     * home data has no code. It then makes that locale the default and pushes it into this
     * activity's resources.
     */
    fun setLocale() {
        var lang: String? = null
        if (MainActivity.homeData?.languages?.code != null) {
            if (MainActivity.homeData?.languages?.code?.contains("ar")!!) {
                lang = "ar"
            } else {
                MainActivity.homeData?.let {
                    lang = it.languages?.code
                }
            }
        } else {
            lang = ConfigHelper.ApiHeaders.getLanguageCode(this)
        }
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
        if (Build.VERSION.SDK_INT >= 25) {
            val configuration = resources.getConfiguration()
            this.applicationContext.createConfigurationContext(configuration)
            this.createConfigurationContext(configuration)
        }
    }


    /**
     * The "no" button only closes the dialog, so payment continues.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.cancel()
        }
    }


    /**
     * Removes every "amp;", so each "&amp;" collapses to "&".
     */
    private fun removeAmpEntity(url: String): String {
        return if (url.contains("amp;")) {
            url.replace("amp;", "")
        } else url
    }

    private inner class PaymentWebViewClient : WebViewClient() {
        /**
         * Runs for every finished page. When the "scanner" extra is "1", it shows a login toast,
         * reapplies the locale and closes the activity after the first page load.
         */
        override fun onPageFinished(view: WebView, url: String) {
            DialogManager.dismissDialog()
            setProgressVisible(false)
            if (intent.hasExtra("scanner") && intent.getStringExtra("scanner") == "1") {
                if (Locale.getDefault().language == "ar") {
                    ToastManager.getInstance().showStyledToast(this@PaymentWebViewActivity, "أمل! لقد قمت بتسجيل الدخول بنجاح")
                } else {
                    ToastManager.getInstance().showStyledToast(this@PaymentWebViewActivity, getString(StringResources.hope_you_login))
                }
                setLocale()
                finish()
            }

        }

        /**
         * Runs on every navigation. It starts from the URL's status_id, or 5 when that parameter
         * is absent, then lets a match on the "success" extra force 1 or a match on "cancel" force
         * 0. Success is checked first, so it wins if both match.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val pageUrlMessage = "========>" + url
            var orderStatusId = Uri.parse(url?.replace("&amp;".toRegex(), ""))
                    .getQueryParameter("status_id")
                    .let { (it?.toInt() ?: DEFAULT_ORDER_STATUS_ID) }

            if (intent.hasExtra("success") && url!!.contains(intent.getStringExtra("success")!!)) {
                orderStatusId = COD_ORDER_STATUS_ID
            } else if (intent.hasExtra("cancel") && url!!.contains(intent.getStringExtra("cancel")!!)) {
                orderStatusId = 0
            }
            // Only 1 and 0 reach the server. Any other value, including the default 5, leaves the
            // page alone. Each matching start shows a new dialog and sends a new request.
            when (orderStatusId) {
                1 -> {
                    DialogManager().showLoadingDialog(this@PaymentWebViewActivity)
                    ApiClient.confirmOrder(this@PaymentWebViewActivity, "1", null, ErrorCallback(confirmCallback, this@PaymentWebViewActivity))
                }
                0 -> {
                    DialogManager().showLoadingDialog(this@PaymentWebViewActivity)
                    ApiClient.confirmOrder(this@PaymentWebViewActivity, "0", null, ErrorCallback(confirmCallback, this@PaymentWebViewActivity))
                }
            }
        }

    }


    /**
     * Confirms before leaving. "Yes" closes the screen without calling confirmOrder.
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this, StyleIds.AlertDialogTheme)
        builder.setPositiveButton(resources.getString(android.R.string.yes)) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton(resources.getString(android.R.string.no), CancelClickListener)
        builder.setMessage(getString(StringResources.are_you_sure_payment_cancel)).show()
    }


    fun setProgressVisible(visible: Boolean) {

    }


    companion object {
        /**
         * Fallback used when a URL has no status_id. It matches no branch of the when in
         * onPageStarted.
         */
        private const val DEFAULT_ORDER_STATUS_ID = 5
        /**
         * Value forced when a URL contains the "success" extra. It takes the same confirming
         * branch as status_id 1.
         */
        private const val COD_ORDER_STATUS_ID = 1
    }

}
