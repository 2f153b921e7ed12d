/*
 * Holds the bank details being edited and submits them. On submit it shows a loading dialog and
 * starts a coroutine that calls Repository with this view model. On success it shows the server
 * message and finishes the activity with a result. Failures are passed to ResponseCommonMethod.
 */
package lorvilia.opencart.wallet.bankdetails.viewmodel

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.helper.AppKeys
import lorvilia.opencart.mobikul.helper.ResponseCommonMethod
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.wallet.mywalletsys.model.WalletRecord

class BankDetailsViewModel(var mContext: Context, val intent: Intent?) : ViewModel() {

    /**
     * This starts from the WalletRecord extra in the intent, or from an empty record if there is
     * none. Repository reads its bank fields when the details are submitted.
     */
    var bank: WalletRecord = intent?.extras?.getParcelable<WalletRecord>(AppKeys.walletRecordIntentKey) ?: WalletRecord()

    private fun callApiUpdateBankDetails() {
        // The dialog opens before the coroutine starts. The finally block closes it after success,
        // an error response or an exception.
        DialogManager().showLoadingDialog(mContext)
        viewModelScope.launch {
            try {

                val response = Repository.callApiUpdateBankDetails(this@BankDetailsViewModel)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with no body leaves the screen open and shows no
                    // message.
                    if (body != null) {
                        Toast.makeText(mContext, body.getMessage(), Toast.LENGTH_SHORT).show()
                        (mContext as BaseActivity).setResult(AppKeys.requestCode)
                        (mContext as BaseActivity).finish()
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(response.body(), mContext as BaseActivity)
                }

            } catch (e: Exception) {
                println(e)
                ResponseCommonMethod.onFailure(this, mContext as BaseActivity, e)
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    private fun isFormValid(): Boolean {
        return true
    }

    fun onClickSubmitBankDetails() {
        callApiUpdateBankDetails()
    }
}
