/*
 * Drives the wallet screen. On creation it fetches wallet details, stores the balance in
 * walletData and publishes the record through walletRecord. Click handlers add money, open bank
 * details or show a terms dialog. Both network calls share one pattern: show a loading dialog,
 * call Repository on viewModelScope, report failures through ResponseCommonMethod, and dismiss the
 * dialog in finally. The context is cast to BaseActivity in many places, so it must be a
 * BaseActivity.
 */
package lorvilia.opencart.wallet.mywalletsys.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lorvilia.opencart.mobikul.CartBadgeHelper
import lorvilia.opencart.mobikul.Cart
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.ResponseCommonMethod
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.dialog.ConfigHelper.ApiHeaders
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.wallet.bankdetails.view.ActivityBankDetails
import lorvilia.opencart.wallet.mywalletsys.model.WalletData
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord
import lorvilia.opencart.wallet.transferWalletMoney.view.ShowTermsConditionDialog

class WalletSystemViewModel(var context: Context) : ViewModel() {
    var walletRecord: MutableLiveData<WalletRecord> = MutableLiveData()
    var showTermsConditionDialog: ShowTermsConditionDialog? = null

    var walletData: WalletData = WalletData()

    /**
     * Fetching starts at construction, before any observer is attached; LiveData still delivers
     * the latest value to observers added later.
     */
    init {
        callApiGetWalletData()
    }

    private fun callApiAddWalletMoney() {
        val dialogManager = DialogManager()
        dialogManager.showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.addWalletAmt(this@WalletSystemViewModel)
                if (response.isSuccessful) {
                    // An empty body ends quietly, and finally still dismisses the dialog.
                    val responseBody = response.body() ?: return@launch
                    Toast.makeText(context, response.body()!!.message, Toast.LENGTH_LONG).show()
                    // The server's message is shown even when error is 1, which then stops before
                    // the cart is touched.
                    if (responseBody.error == 1) return@launch
                    // Stores the returned count as the cart count; a null count is passed on as
                    // null.
                    ConfigHelper.setCartCount(
                        context,
                        AppKeys.customerDataKey,
                        AppKeys.cartItemsKey,
                        responseBody.count?.toString()
                    )
                    // Set item count
                    val layerDrawable =
                        (context as BaseActivity).itemCart!!.icon as LayerDrawable

                    // Redraws the toolbar cart badge from the stored count, which requires
                    // itemCart to be set on the activity.
                    CartBadgeHelper.updateBadge(
                        context,
                        layerDrawable,
                        ConfigHelper.getCartCount(
                            context,
                            AppKeys.cartItemsKey
                        )
                    )

                    context.startActivity(Intent(context, Cart::class.java))
                    return@launch
                }
                ResponseCommonMethod.showErrorMessage(
                    response.body() as BaseModel?,
                    context as BaseActivity
                )
            } catch (e: Exception) {
                ResponseCommonMethod.onFailure(
                    this,
                    context as BaseActivity,
                    e
                )
            } finally {
                // Dismissal goes through the static DialogManager call rather than the local
                // instance that showed the dialog.
                DialogManager.dismissDialog()
            }
        }
    }

    fun callApiGetWalletData() {
        val dialogManager = DialogManager()
        dialogManager.showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.getWalletDetails(this@WalletSystemViewModel)
                if (response.isSuccessful) {
                    val responseBody = response.body() ?: return@launch
                    // A missing record or balance leaves walletBalance as an empty string; for
                    // example, a balance of 25.5 becomes "25.5".
                    walletData.walletBalance = responseBody.walletRecord?.balance?.toString() ?: ""
                    println("ViewModle: walletData.walletBalance ${walletData.walletBalance} -----  ${responseBody.walletRecord?.balance?.toString()}")
                    // Setting value requires the main thread, and viewModelScope launches on the
                    // main dispatcher.
                    walletRecord.value = responseBody.walletRecord
                    return@launch
                }
                ResponseCommonMethod.showErrorMessage(
                    response.body() as BaseModel?,
                    context as BaseActivity
                )
            } catch (e: Exception) {
                println(e)
                ResponseCommonMethod.onFailure(
                    this,
                    context as BaseActivity,
                    e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun onClickAddMoney() {
        // Only a non-blank amount triggers the request. Blank input shows the server's
        // limitWarning, or a generic string before details have loaded.
        if (!walletData.strAddWalletBalance.trim().isBlank()) {
            callApiAddWalletMoney()
            return
        }
        Toast.makeText(context, walletRecord.value?.limitWarning
            ?:context.getString(R.string.empty_data), Toast.LENGTH_LONG)
            .show()
    }

    fun onClickShowBankDetails() {
        val intent = Intent(context, ActivityBankDetails::class.java)
        // Passes the current record, which may still be null if the fetch has not finished.
        intent.putExtra(AppKeys.walletRecordIntentKey, walletRecord.value)
        (context as BaseActivity).startActivityForResult(
            intent,
            AppKeys.requestCode
        )
    }

    fun onClickShowTermsCondition() {
        // Keeps the dialog so onClickTermsConditionOk can dismiss it; the dialog receives this
        // view model.
        showTermsConditionDialog = ShowTermsConditionDialog(this)
        showTermsConditionDialog!!.show(
            (context as BaseActivity).supportFragmentManager,
            ShowTermsConditionDialog::class.java.simpleName
        )
    }

    fun onClickTermsConditionOk() {
        // Does nothing if the dialog was never shown.
        showTermsConditionDialog?.dismiss()
    }
}
