/*
 * Wraps a Retrofit callback so replies and failures pass through shared checks before the delegate
 * sees them. Failures close the progress dialog, warn when offline and show an error snackbar;
 * replies are dropped for finishing activities, and unsuccessful or bodiless ones get error
 * feedback instead. A body whose fault is 1 resets login state, fetches and saves user
 * preferences, then re-sends a clone of the remembered call through a fresh wrapper with the same
 * delegate.
 */
package lorvilia.opencart.mobikul.networkManager

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.material.snackbar.Snackbar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import lorvilia.opencart.mobikul.Cart
import lorvilia.opencart.mobikul.MainActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.UserPreferencesModel
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.AppUtils
import lorvilia.opencart.mobikul.helper.showSnackBar
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.DialogManager

class ErrorCallback<Z : BaseModel>(private val delegate: Callback<Z>?, private val context: Context) : Callback<Z> {
    /**
     * Set on each onResponse; the preference refresh reads it to retry, or to report failure
     * against the original call.
     */
    private var lastCall: Call<Z>? = null

    override fun onFailure(call: Call<Z>, t: Throwable) {
        DialogManager.dismissDialog()
        // The offline snackbar does not stop handling; the generic error feedback still follows
        // unless the activity is destroyed.
        if (context is Activity && !isNetworkAvailable(context)) {
            (context as Activity).showSnackBar(context.getString(StringResources.intenet_unavailable), Snackbar.LENGTH_LONG)
        }
        // A destroyed activity gets neither error feedback nor a delegate call.
        if (context is Activity && (context as Activity).isDestroyed) {
            call.cancel()
            return
        }
        NetworkErrorHandler.showErrorDialog(context,t)
        delegate?.onFailure(call, t)
    }

     override fun onResponse(call: Call<Z>, response: Response<Z>) {
        lastCall = call
        // Unlike onFailure, this test uses isFinishing, which is already true while the activity
        // is closing.
        if (context is Activity && (context as Activity).isFinishing) {
            // Don't process the response if activity is already dead.
            call.cancel()
            return
        }
        // HTTP error codes end here: the delegate is not told, only the progress dialog is closed
        // and the snackbar shown.
        if (!response.isSuccessful) {
            DialogManager.dismissDialog()
            NetworkErrorHandler.showErrorDialog(context)
            return
        }
        if (response.body() != null) {
            if (response.body()!!.fault == 1) {
                // Stores "1" under the login keys before the refresh; a successful refresh
                // overwrites it with the new token.
                ConfigHelper.saveLoginState(context, AppKeys.customerDataKey, AppKeys.tokenKey, "1")
                ApiClient.fetchUserPreferences(context, object : Callback<UserPreferencesModel> {
                    override fun onFailure(call: Call<UserPreferencesModel>, t: Throwable) {
                        t.printStackTrace()
                        // Reports the refresh failure as a failure of the original call, so the
                        // delegate's onFailure receives it.
                        lastCall?.let { this@ErrorCallback.onFailure(it, t) }
                    }

                    override fun onResponse(call: Call<UserPreferencesModel>, response: Response<UserPreferencesModel>) {
                        val prefs = response.body()
                        if (!response.isSuccessful || prefs == null) {
                            DialogManager.dismissDialog()
                            NetworkErrorHandler.showErrorDialog(context)
                            return
                        }
                        // Values are saved and the call retried only when the preferences reply
                        // carries no fault.
                        if (prefs.fault != 1) {
                            val token = prefs.wkToken
                            val language = prefs.language
                            val currency = prefs.currency
                            if (token == null || language == null || currency == null) {
                                DialogManager.dismissDialog()
                                NetworkErrorHandler.showErrorDialog(context)
                                return
                            }
                            ConfigHelper.saveLoginState(context, AppKeys.customerDataKey, AppKeys.tokenKey, token.toString())
                            ConfigHelper.saveLanguage(context, language)
                            ConfigHelper.saveCurrency(context, currency)
                            if (lastCall != null) {
                                // A Retrofit Call runs only once, so a clone is enqueued; the new
                                // ErrorCallback gives the retry the same checks and delegate.
                                lastCall!!.clone().enqueue(ErrorCallback(delegate, context))
                            }
                        }
                    }
                })
            } else if (response.body()!!.error == 1 && response.body()!!.redirect != null) {
                // A cart redirect, matched ignoring case, closes the current activity and opens
                // Cart instead of notifying the delegate; other redirects go to the delegate.
                if (response.body()!!.redirect!!.equals("cart", ignoreCase = true)) {
                    (context as Activity).finish()
                    context.startActivity(Intent(context, Cart::class.java))
                    return
                }
                delegate?.onResponse(call, response)
            } else
                delegate?.onResponse(call, response)
        } else {
            // A null body shows the server error dialog only for contexts that are neither
            // finishing activities nor services.
            if (context is Activity && (context as Activity).isFinishing) return
            if (context is Service) return
            showServerErrorDialog()
        }
    }

    /**
     * Shows a non-cancelable warning whose confirm button opens MainActivity as the root of a new
     * task, clearing the current one.
     */
    private fun showServerErrorDialog() {
        val mSweetAlertdialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
        mSweetAlertdialog.setTitleText(context .getString(StringResources.warning))
        mSweetAlertdialog.setTitleText(context .getString(StringResources.warning))
        mSweetAlertdialog.setContentText(context .resources.getString(StringResources.something_went_wrong))
        mSweetAlertdialog.setConfirmText(context .resources.getString(StringResources.ok))
        mSweetAlertdialog.setConfirmClickListener { sDialog ->
            sDialog.dismissWithAnimation()
            val i = Intent(context , MainActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            i.flags = i.flags or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context .startActivity(i)
        }
        mSweetAlertdialog.show()
        // Buttons are resized after show(), once the dialog's views exist; height is a seventh of
        // the screen width, for example 1080 / 7 = 154 pixels.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.getScreenWidth() / 7)
        params.setMargins(8, 8, 8, 8)
        val btnSuccess =  mSweetAlertdialog.findViewById<Button>(ViewIds.confirm_button)
        val btnCancel = mSweetAlertdialog.findViewById<Button>(ViewIds.cancel_button)
        btnSuccess!!.layoutParams = params
        btnCancel!!.layoutParams = params
        mSweetAlertdialog.setCancelable(false)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // Online only if an active network exists and reports itself both connected and available.
        return activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
    }
}
