/*
 * Chooses which wallet view to add to a host screen by the binding's type. Profile bindings get
 * FragmentProfile, checkout payment bindings get PaymentMethod, and any other binding is left
 * unchanged.
 */
package lorvilia.opencart.wallet

import androidx.databinding.ViewDataBinding
import lorvilia.opencart.mobikul.databinding.CheckoutPaymentBinding
import lorvilia.opencart.mobikul.databinding.FragmentProfileBinding
import lorvilia.opencart.wallet.inflateview.checkoutPaymentMethod.view.PaymentMethod
import lorvilia.opencart.wallet.inflateview.fragmentProfile.FragmentProfile

object Connector {

    fun inflateView(mainBinding: ViewDataBinding) {
        if (mainBinding is FragmentProfileBinding) {
            FragmentProfile(mainBinding).addMyView()
        } else if (mainBinding is CheckoutPaymentBinding) {
            PaymentMethod(mainBinding).addMyView()
        }
    }
}
