/*
 * Drives a wallet screen's payee list, its add-payee flow and its money-transfer flow, each
 * talking to the server through Repository calls launched in viewModelScope. Every API method
 * shows a loading dialog, passes this view model itself to Repository, and dismisses the loading
 * dialog in its finally block. Adding a payee and transferring money each run in two steps: a
 * first request whose success opens an OTP dialog bound back to this view model, then a confirm
 * request once an OTP is entered. Payees live in livePayeeList, which is merged page by page,
 * deduplicated by payee id, and reloaded after a confirm or delete. The form state in
 * addPayeeModel and transferWalletMoney is created by the open-dialog methods and must exist
 * before the click handlers and API calls read it.
 */
package lorvilia.opencart.wallet.transferWalletMoney.viewmodel

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.databinding.AddPayeeBinding
import lorvilia.opencart.mobikul.databinding.TransferWalletBinding
import lorvilia.opencart.mobikul.helper.ResponseCommonMethod
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.wallet.transferWalletMoney.model.AddPayeeModel
import lorvilia.opencart.wallet.transferWalletMoney.model.SendOtpResponse
import lorvilia.opencart.wallet.transferWalletMoney.model.TransferWalletMoney
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayee
import lorvilia.opencart.wallet.transferWalletMoney.model.WalletPayeeModel
import lorvilia.opencart.wallet.transferWalletMoney.view.AddPayeeDialog
import lorvilia.opencart.wallet.transferWalletMoney.view.TransferMoneyDialog

/**
 * The context backs every dialog, toast and string lookup, and the error paths and fragment
 * dialogs cast it to BaseActivity, so it must be one.
 */
class TransferWalletMoneyViewModel(var context: Context) : ViewModel() {

    /**
     * Taken from the last payee-list response's totalPayee, falling back to 0 when that is null.
     */
    var totalPayeeCount = 0
    /**
     * Starts at 0 and is raised before each paging load, so the load started from init brings it
     * to 1.
     */
    var pageCount = 0
    lateinit var addPayeeModel: AddPayeeModel
    /**
     * Lets only one payee-list request run at a time; cleared in that method's finally block
     * whether the request succeeds or fails.
     */
    private var isRunning = false
    var transferWalletMoney: TransferWalletMoney? = null
    /**
     * Set by onClickDeletePayee just before callApiDeletePayee, which uses it to drop the matching
     * entry from livePayeeList.
     */
    var deletePayeeId: String = ""

    lateinit var addPayeeDialog: AddPayeeDialog
    lateinit var transferMoneyDialog: TransferMoneyDialog
    /**
     * The OTP dialog currently on screen; both open methods dismiss the previous one first so two
     * never stack.
     */
    var dialogOtp: Dialog? = null
    /**
     * Created lazily and holds null until the first successful list load assigns a value.
     */
    val livePayeeList: MutableLiveData<List<WalletPayee>> by lazy {
        MutableLiveData<List<WalletPayee>>()
    }

    init {
        // Loads the first page as soon as the view model is built, which also shows a loading
        // dialog.
        callApiGetPayeeList()
    }

    private fun openOtpDialog() {
        dialogOtp?.dismiss()
        // Inflated with no parent and attachToParent false; setContentView below attaches the view
        // to the new Dialog instead.
        val binding = DataBindingUtil.inflate<TransferWalletBinding>(
            LayoutInflater.from(context),
            R.layout.otp_dialog, null, false
        )
        // Binds this view model into the layout's data-binding variable.
        binding.viewModel = this
        dialogOtp = Dialog(context)
        dialogOtp?.window?.apply {
            // Replaces the window's default background with a transparent one before the content
            // is set.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        dialogOtp?.setContentView(binding.root)
        dialogOtp?.show()
    }

    /**
     * Follows the same steps as openOtpDialog but inflates the transfer-money OTP layout, reusing
     * the same dialogOtp field.
     */
    private fun openTrnasferMoneyOtpDialog() {
        dialogOtp?.dismiss()
        val binding = DataBindingUtil.inflate<AddPayeeBinding>(
            LayoutInflater.from(context),
            R.layout.otp_dialog_transfer_money, null, false
        )
        binding.viewModel = this
        dialogOtp = Dialog(context)
        dialogOtp?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.CENTER)
        }
        dialogOtp?.setContentView(binding.root)
        dialogOtp?.show()
    }

    fun callApiAddPayee() {
        DialogManager().showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.addPayee(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    // The server message is toasted whether or not the response reports an error.
                    val sendOtpRes = response.body() as SendOtpResponse?
                    sendOtpRes?.let {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        // Only error 0 moves on to the OTP step: the old OTP is cleared, the timer
                        // is set from otp_duration, and the OTP dialog opens.
                        if (it.error == 0) {
                            addPayeeModel.otp = ""
                            addPayeeModel.timer = it.otp_duration.toLong()
                            addPayeeModel.message = it.message
                            openOtpDialog()
                        }
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun callApiDeletePayee() {
        DialogManager().showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.deletePayee(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    // The entry is removed locally first, so the list updates before the reload
                    // that follows.
                    val baseModel = response.body() as BaseModel?
                    baseModel?.apply {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        val tmp = ArrayList<WalletPayee>()
                        // livePayeeList must already hold a list here; the non-null assertion
                        // throws otherwise, and the catch block below handles that exception.
                        livePayeeList.value!!.forEach {
                            if (deletePayeeId != it.payeeId) tmp.add(it)
                        }
                        livePayeeList.value = tmp
                        // Reloads without paging, so pageCount stays the same and the current page
                        // is fetched again and merged into the filtered list.
                        callApiGetPayeeList(isPaging = false)
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun callApiGetPayeeList(isPaging: Boolean = true) {
        // A second call while one is running returns at once, without a loading dialog and without
        // touching pageCount.
        if (isRunning) return
        else isRunning = true
        DialogManager().showLoadingDialog(context)
        // With isPaging false, the same page number is requested again.
        if (isPaging) pageCount++
        viewModelScope.launch {
            try {
                val response = Repository.getWallerPayeeList(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    val walletPayeeModel = response.body() as WalletPayeeModel?
                    walletPayeeModel?.apply {
                        // The existing list comes first and the new page is appended, so the first
                        // occurrence of an id is always the one already shown.
                        val tmp = ArrayList<WalletPayee>()
                        livePayeeList.value.apply {
                            this?.let { tmp.addAll(it) }
                        }
                        payee?.let { tmp.addAll(it) }
                        // keep only the first entry for each payee id
                        val set = HashSet<Any?>()
                        val list2 = ArrayList<WalletPayee>()
                        // HashSet.add returns false for an id already seen. Example: existing [A,
                        // B] plus response [B, C] gives tmp [A, B, B, C], which is reduced to [A,
                        // B, C].
                        tmp.forEach {
                            if (set.add(it.payeeId)) {
                                list2.add(it)
                            }
                        }
                        livePayeeList.value = list2
                        totalPayeeCount = totalPayee ?: 0
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
                // Reset in finally, so a failed or thrown request does not block later list loads.
                isRunning = false
            }
        }
    }

    fun callApiTransferMoney() {
        DialogManager().showLoadingDialog(context)
        viewModelScope.launch {
            try {
                // Reached only after onClickTransferMoney has validated the form and dismissed the
                // transfer dialog.
                val response = Repository.transferAmount(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    val sendOtpRes = response.body() as SendOtpResponse?
                    sendOtpRes?.let {
                        Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                        if (it.error == 0) {
                            transferWalletMoney?.otp = ""
                            // If converting otp_duration throws, the error is only logged, and the
                            // OTP dialog still opens with the timer's earlier value.
                            try {
                                transferWalletMoney?.timer = it.otp_duration.toLong()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            transferWalletMoney?.message = it.message
                            openTrnasferMoneyOtpDialog()
                        }
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun callApiVerifyOtp() {
        DialogManager().showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.confirmPayee(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    val baseModel = response.body() as BaseModel?
                    baseModel?.apply {
                        // On error 0 both the add-payee form and the OTP dialog close, and the
                        // list is reloaded so the new payee appears. Otherwise only the message is
                        // shown and both dialogs stay open for another attempt.
                        if (error == 0) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            addPayeeDialog.dismiss()
                            dialogOtp?.dismiss()
                            // a list filling whole groups of six asks for the next page
                            if (
                                livePayeeList.value?.size?.rem(6) == 0 && 6 <=
                                livePayeeList.value?.size!!
                            ) {
                                // With 12 payees the test passes and pageCount advances to fetch
                                // the next page. With 7, with 0, or with a null list, the current
                                // page is fetched again. A null value never reaches the !! because
                                // rem yields null, the comparison is false and && stops there.
                                callApiGetPayeeList(isPaging = true)
                            } else {
                                callApiGetPayeeList(isPaging = false)
                            }
                        } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun callApiVerifyTransferMoneyOtp() {
        DialogManager().showLoadingDialog(context)
        viewModelScope.launch {
            try {
                val response = Repository.confirmTransferMoney(this@TransferWalletMoneyViewModel)
                if (response.isSuccessful) {
                    val baseModel = response.body() as BaseModel?
                    baseModel?.apply {
                        // A confirmed transfer closes the transfer form and the OTP dialog; the
                        // payee list is not reloaded.
                        if (error == 0) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                            transferMoneyDialog.dismiss()
                            dialogOtp?.dismiss()
                        } else Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    ResponseCommonMethod.showErrorMessage(
                        response.body() as BaseModel?, context as BaseActivity
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ResponseCommonMethod.onFailure(
                    this, context as BaseActivity, e
                )
            } finally {
                DialogManager.dismissDialog()
            }
        }
    }

    fun onClickAddPayee() {
        // Only a blank or whitespace-only email is rejected here; any other text goes to the
        // server.
        if (addPayeeModel.strPayeeEmailId.trim().isBlank()) {
            Toast.makeText(
                context, context.getString(lorvilia.opencart.mobikul.R.string.enter_valid_email),
                Toast.LENGTH_SHORT
            ).show()
        } else callApiAddPayee()
    }

    fun onClickConfirmPayee() {
        // Only an empty or null OTP is caught locally; its length and content are left to the
        // server.
        if (addPayeeModel.otp.isNullOrEmpty()) {
            Toast.makeText(
                context, context.getString(lorvilia.opencart.mobikul.R.string.please_enter_otp),
                Toast.LENGTH_SHORT
            ).show()
        } else callApiVerifyOtp()
    }

    fun onClickConfirmTransferMoney() {
        // A null transferWalletMoney also counts as an empty OTP, so no request is sent.
        if (transferWalletMoney?.otp.isNullOrEmpty()) {
            Toast.makeText(
                context, context.getString(lorvilia.opencart.mobikul.R.string.please_enter_otp),
                Toast.LENGTH_SHORT
            ).show()
        } else callApiVerifyTransferMoneyOtp()
    }

    fun onClickDeletePayee(payee: WalletPayee) {
        // Shows the yes/no dialog through DialogManager, which the next line reads back from the
        // shared static dialog field.
        DialogManager().showYesNoDialog(
            context, context.getString(lorvilia.opencart.mobikul.R.string.delete),
            context.getString(lorvilia.opencart.mobikul.R.string.are_you_sure)
        )
        // The confirm click closes the yes/no dialog before callApiDeletePayee opens its loading
        // dialog, so the two do not overlap.
        DialogManager.dialog!!.setConfirmClickListener {
            if (DialogManager.dialog != null) {
                DialogManager.dismissDialog()
            }
            val payeeId = payee.payeeId
            // A payee without an id gets an invalid-operation toast, and no request is sent.
            if (payeeId != null) {
                deletePayeeId = payeeId
                callApiDeletePayee()
            } else Toast.makeText(
                context, context.getString(lorvilia.opencart.mobikul.R.string.invalid_operation),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun onClickOpenAddPayeeDialog() {
        // A fresh model for each opening means an earlier email, OTP or timer never carries over
        // into the new form.
        addPayeeModel = AddPayeeModel()
        addPayeeDialog = AddPayeeDialog(this)
        addPayeeDialog.show(
            (context as BaseActivity).supportFragmentManager,
            AddPayeeDialog::class.java.simpleName
        )
    }

    fun onClickOpenTransferMoneyDialog(data: WalletPayee) {
        // Prefills the form from the chosen payee; a null email or name becomes an empty string.
        transferWalletMoney = TransferWalletMoney().apply {
            strEmailId = data.payeeEmail ?: ""
            strPayeeName = data.payeeName ?: ""
        }
        transferMoneyDialog = TransferMoneyDialog(this)
        transferMoneyDialog.show(
            (context as BaseActivity).supportFragmentManager,
            TransferMoneyDialog::class.java.simpleName
        )
    }

    /**
     * Resending repeats the first step, so the email is validated again, the OTP is cleared and
     * the timer restarts from the new response.
     */
    fun onClickResetOtp() {
        onClickAddPayee()
    }

    /**
     * Resending repeats the validation and transfer request, which yields a new OTP and timer when
     * the server reports error 0.
     */
    fun onClickResetTransferMoneyOtp() {
        onClickTransferMoney()
    }

    fun onClickTransferMoney() {
        // Requires onClickOpenTransferMoneyDialog to have run first. The amount is checked before
        // the password, so only the first missing field is reported.
        if (transferWalletMoney!!.strTransferWalletMoney.isBlank()) {
            Toast.makeText(
                context, context.getString(lorvilia.opencart.mobikul.R.string.amount_credit) + " " +
                    context.getString(lorvilia.opencart.mobikul.R.string.is_require_text),
                Toast.LENGTH_SHORT
            ).show()
        } else if (transferWalletMoney!!.strPassword.isBlank()) {
            Toast.makeText(
                context,
                context.getString(lorvilia.opencart.mobikul.R.string.password_required),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The form is closed before the request, but its values stay in transferWalletMoney
            // for the request and the OTP step.
            transferMoneyDialog.dismiss()
            callApiTransferMoney()
        }
    }
}
