/*
 * Manages the wallet toggle and the continue step of checkout payment. callApiUseWallet stores the
 * wallet choice on the shared SelectedPaymentData and calls the wallet endpoint in a coroutine
 * behind a loading dialog. It then pushes the returned warning and payment methods into the
 * PaymentMethod fragment, which it finds by its class-name tag. onClickedContinueWithWallet reads
 * the chosen code and checks that a method and the terms are set, then posts the order
 * confirmation with the wallet flag. On success, openNextFragment stacks a ConfirmOrderFragment in
 * the checkout container. Both paths cast context to BaseActivity, so the handler needs an
 * activity context.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentBinding
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentMethodBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.fragment.ConfirmOrderFragment
import lorvilia.opencart.mobikul.fragment.PaymentMethod
import lorvilia.opencart.mobikul.handlers.BaseHandler
import lorvilia.opencart.mobikul.helper.ResponseCommonMethod
import lorvilia.opencart.mobikul.model.basemodel.BaseModel
import lorvilia.opencart.mobikul.model.confirmmodel.ConfirmOrder
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.SelectedPaymentData
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.WalletPaymentModel

class PaymentMethodHandler(val context: Context, val mBinding: CheckoutPaymentMethodBinding) : BaseHandler(context) {

     fun callApiUseWallet(selectedPaymentData: SelectedPaymentData, checked: Boolean) {
        // Set before the request, so onClickedContinueWithWallet sees the new choice even if the
        // call fails.
        selectedPaymentData.checkedWallet = checked
        // The wallet endpoint takes the flag as "1" or "0".
        val value = if (checked) "1" else "0"
        GlobalScope.launch {
            try {
                    withContext(Dispatchers.Main){
                        DialogManager().showLoadingDialog(context)
                    }
                    val response = Repository.useWallet(context,value)
                    if(response.isSuccessful){
                        // A null body ends the coroutine early, and the finally block still
                        // dismisses the loading dialog.
                        val wallet = response.body() as WalletPaymentModel? ?:return@launch
                        withContext(Dispatchers.Main){
                            // If no fragment is attached under this tag, the returned warning and
                            // methods are dropped.
                            val frag = (context as BaseActivity).supportFragmentManager.findFragmentByTag(PaymentMethod::class.java.simpleName)
                            if (frag != null){
                                val fragPay = frag as PaymentMethod
                                selectedPaymentData.warning = wallet.warning ?: ""
                                fragPay.lvPaymentData.value = wallet.paymentMethods
                                // The fragment turns continue off for an empty list; with the wallet it
                                // stays on, as the wallet's continue needs no method.
                                if (checked) fragPay.binding?.continueButton?.run { isEnabled = true; isClickable = true }
                            }
                        }
                    }else{
                        ResponseCommonMethod.showErrorMessage(
                            response.body() as BaseModel?,
                            context as BaseActivity
                        )
                    }

            }catch (e:Exception){
                println(e.message)
                ResponseCommonMethod
                    .onFailure(this,context as BaseActivity, e)
            }finally {
                // Runs after success, error, exception and the early return alike, so the dialog
                // shown at the start is always dismissed.
                withContext(Dispatchers.Main){
                    DialogManager.dismissDialog()
                }
            }
        }
    }

    fun onClickedContinueWithWallet(fragmentPaymentMethodBinding: CheckoutPaymentBinding) {
        // Copied from the payment binding's handler and read again by the confirm call and
        // openNextFragment.
        code = fragmentPaymentMethodBinding.handler!!.code
        val frag = (context as BaseActivity).supportFragmentManager.findFragmentByTag(PaymentMethod::class.java.simpleName)
        // A payment method must be chosen unless the wallet alone covers the order
        val checkWarn = if (mBinding.selectedPaymentData!!.checkedWallet){
            if (frag !is PaymentMethod) false else {
                // Elvis binds tighter than ">", so this is (size ?: 0) > 0. For example, with the
                // wallet on, two listed methods and a blank code, it warns; with an empty list it
                // does not, because the wallet covers the order. With no PaymentMethod fragment
                // attached, it never warns.
                frag.lvPaymentData.value?.size ?: 0 > 0 && code.isNullOrBlank()
            }
        }else code.isNullOrBlank()

        // Without the wallet, a null or blank code always warns.
        if (checkWarn){
            DialogManager().showWarningDialog(context,"",context.resources.getString(StringResources.select_payment_method))
            return
        }

        val comment = fragmentPaymentMethodBinding.comment.text.toString()
        val termCond = fragmentPaymentMethodBinding.termsCondition.isChecked
        if(termCond){
            GlobalScope.launch {
                try {
                    println(" **********************  cde " + code)

                    // Here the wallet flag goes as "true" or "false", not "1" or "0", and a null
                    // code is sent as an empty string.
                    val response = Repository.confirmOrderCheckout(
                        context,
                        FUNCTION,
                        mBinding.selectedPaymentData!!.checkedWallet.toString(),
                        code ?: "",
                        comment
                    )
                    // Switches to the main thread because openNextFragment commits a fragment
                    // transaction and the error path shows UI.
                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful) {
                            openNextFragment(response)
                        } else {
                            var model: BaseModel? = response.body() as BaseModel?
                            ResponseCommonMethod
                                .showErrorMessage(model, context as BaseActivity)
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        ResponseCommonMethod
                            .onFailure(this, context as BaseActivity, e)
                    }
                }
            }
        }else{
            DialogManager().showWarningDialog(context,"",context.resources.getString(StringResources.warning_terms_condition))
        }
    }

    open fun openNextFragment(response:Response<ConfirmOrder>) {
        val confirmOrder = ConfirmOrderFragment()
        // A successful response with no body throws here, inside the caller's try, so it reaches
        // onFailure.
        confirmOrder.confirmOrder = response.body()!!
        confirmOrder.getPaymentcode(code ?: "")
        val fragmentTransection =
            (context as CheckoutActivity).supportFragmentManager.beginTransaction()
        // The fragment is added rather than replaced, so the payment screen stays underneath, and
        // the back-stack entry lets Back return to it.
        fragmentTransection.add(
            ViewIds.checkout_container,
            confirmOrder,
            ConfirmOrderFragment::class.java.simpleName
        )
        fragmentTransection.addToBackStack(ConfirmOrderFragment::class.java.simpleName)
        // The commit goes through even after the activity has saved its state, but the change may
        // be lost if that state is restored.
        fragmentTransection.commitAllowingStateLoss()
    }
}
