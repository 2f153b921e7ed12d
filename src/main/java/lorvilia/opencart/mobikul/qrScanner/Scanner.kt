/*
 * Camera activity that reads a QR code and opens a payment web page from it. The scanned text must
 * be JSON with "handshake" set to true and a "key" string. If the handshake is missing or false,
 * the scanner keeps running. If the text fails to parse, the activity closes. When offline, a
 * snackbar is shown and scanning resumes. Otherwise the key and a customer token become the URL
 * extra for PaymentWebViewActivity. The camera starts on resume and stops on pause, stop and
 * destroy.
 */
package lorvilia.opencart.mobikul.qrScanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.google.zxing.Result

import me.dm7.barcodescanner.zxing.ZXingScannerView

import org.json.JSONObject

import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.activity.PaymentWebViewActivity
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.showSnackBar
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.networkManager.RetrofitClient

class Scanner : Activity(), ZXingScannerView.ResultHandler {
    private var scannerView: ZXingScannerView? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        scannerView = ZXingScannerView(this)
        setContentView(scannerView)
    }

    /**
     * Text that is not JSON, or that lacks "key" when the handshake passes, throws a
     * JSONException, which reaches the catch, shows a toast and closes the scanner.
     */
    override fun handleResult(result: Result?) {
        try {
            "=====>" + result?.text
            val jSONObject = JSONObject(result?.text)
            if (!jSONObject.has("handshake") || !jSONObject.getBoolean("handshake")) {
                Toast.makeText(this, getString(StringResources.something_went_wrog), Toast.LENGTH_LONG).show()
                // ZXingScannerView stops the preview after delivering a result, so it must be
                // resumed before another code can be read.
                scannerView?.resumeCameraPreview(this)
            } else {
                openPaymentPage(jSONObject.getString("key"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, getString(StringResources.something_went_wrog), Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * For example, key "abc" gives baseUrl + "mobile.php?key=abc&token=" followed by the header
     * value read under customerDataKey.
     */
    private fun openPaymentPage(key: String) {
        if (!isNetworkAvailable(this@Scanner)) {
            this@Scanner.showSnackBar(getString(StringResources.intenet_unavailable), Snackbar.LENGTH_LONG)
            // Offline, the activity stays open and scanning resumes, so the user can retry once
            // connected.
            scannerView?.resumeCameraPreview(this@Scanner)
            return
        }
        val intent = Intent(this, PaymentWebViewActivity::class.java)
        intent.putExtra("long_url", RetrofitClient.baseUrl + "mobile.php?key=" + key + "&token=" + ConfigHelper.ApiHeaders.getHeaders(this, AppKeys.customerDataKey))
        intent.putExtra("scanner", "1")
        // Finishing first removes the scanner from the back stack, so leaving the payment page
        // does not return to the camera.
        finish()
        startActivity(intent)
    }

    /**
     * True only when there is an active network that reports itself both connected and available.
     * No active network gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager: ConnectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable) {
            return true
        }
        return false
    }

    /**
     * Releases the camera whenever the activity leaves the foreground. onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        scannerView?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume, matching the stopCamera() calls in pause, stop and
        // destroy.
        scannerView?.setResultHandler(this)
        scannerView?.startCamera()
    }


    override fun onDestroy() {
        super.onDestroy()
        scannerView?.stopCamera()
    }

    override fun onStop() {
        super.onStop()
        scannerView?.stopCamera()
    }
}
