/*
 * Adds a wallet option to the checkout payment screen when the payment methods carry a wallet
 * system with status 1. addMyView first scans the container for an existing wallet row, so
 * repeated calls add it only once. It then reads the wallet data as WalletSystem and builds the
 * row with an observable SelectedPaymentData and a PaymentMethodHandler. Finally it points the
 * continue button at that handler, so checkout continues through the wallet.
 */
package lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.view

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import lorvilia.opencart.mobikul.BaseActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentBinding
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentMethodBinding
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.PaymentMethodHandler
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.SelectedPaymentData
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.model.WalletSystem

class PaymentMethod(val fragmentPaymentMethodBinding: CheckoutPaymentBinding) {
    fun addMyView() {
        val context = fragmentPaymentMethodBinding.root.context
        // Throws ClassCastException if the binding's view does not belong to a BaseActivity.
        val baseActivity = context as BaseActivity

        // To protect against the already added wallet view - making true confirms that wallet view is already added
        var walletViewAlreadyAdded = false
        var oldSelectedPaymentData : SelectedPaymentData? = null

        fragmentPaymentMethodBinding.container.run {
            // A child counts as the wallet row because of its data binding type, not its view id
            // or tag.
            for (i in 0 until this.childCount) {
                val v = getChildAt(i)

                // condition satisfied if added before
                if (DataBindingUtil.getBinding<ViewDataBinding>(v) is CheckoutPaymentMethodBinding){
                    walletViewAlreadyAdded = true
                }
            }
        }

        if (!walletViewAlreadyAdded){
            // Both !! throw if the binding has no payment method data yet. A null walletSystem
            // leaves the container untouched.
            if (fragmentPaymentMethodBinding.paymentMethod!!.paymentMethods!!.walletSystem != null){
                val gson = Gson()
                // Writing the object to a JSON tree and reading it back yields a typed
                // WalletSystem from whatever object the payment model holds.
                val walletPaymentSystemJson =
                    gson.toJsonTree(fragmentPaymentMethodBinding.paymentMethod!!.paymentMethods!!.walletSystem)
                val walletSystem =
                    gson.fromJson(walletPaymentSystemJson, WalletSystem::class.java)
                // The container is cleared before the status check, so any status other than 1
                // leaves it empty.
                fragmentPaymentMethodBinding.container.removeAllViews()
                if (walletSystem.getStatus() == 1) {
                    val giftCardBinding =  DataBindingUtil.inflate<ViewDataBinding>(
                        baseActivity.layoutInflater,
                        LayoutIds.item_select_wallet_payment_method,
                        null,
                        false
                    ) as CheckoutPaymentMethodBinding

                    giftCardBinding.root.run {
                        // The row fills the container's width and is as tall as its content.
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    val selectedPaymentData1 =
                        SelectedPaymentData().apply {
                            // A null title becomes an empty string.
                            this.walletMoneyInfo = walletSystem.getTitle()?.toString() ?: ""
                            oldSelectedPaymentData?.let {
                                this.checkedWallet = it.checkedWallet
                                this.warning = it.warning
                            }
                        }
                    giftCardBinding.run {
                        selectedPaymentData= selectedPaymentData1
                    }
                    giftCardBinding.walletTitle.setText(baseActivity.getString(StringResources.my_wallet))
                    // The handler gets this row's binding, and the continue listener below reaches
                    // it through giftCardBinding.handler.
                    giftCardBinding.handler = PaymentMethodHandler(
                        fragmentPaymentMethodBinding.root.context,
                        giftCardBinding
                    )
                    fragmentPaymentMethodBinding.container.addView(giftCardBinding.root)
                    // This replaces any earlier click listener on the continue button. Continuing
                    // therefore always goes through the wallet handler, which receives the whole
                    // payment screen binding.
                    fragmentPaymentMethodBinding.continueButton.setOnClickListener {
                        giftCardBinding.handler!!.onClickedContinueWithWallet(
                            fragmentPaymentMethodBinding,

                            )
                    }
                }
            }
        }
    }
}
