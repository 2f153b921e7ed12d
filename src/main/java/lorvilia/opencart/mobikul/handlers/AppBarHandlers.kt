package lorvilia.opencart.mobikul.handlers

import android.view.View
import androidx.fragment.app.FragmentManager
import lorvilia.opencart.mobikul.CheckoutActivity

/**
 * The checkout's step icons (binding of activity_checkout2): a tap goes back to that step when
 * the user has already passed it (its fragment is on the back stack under its class name).
 */
class AppBarHandlers(private val activity: CheckoutActivity) {

    private fun backTo(vararg tags: String) {
        val fm = activity.supportFragmentManager
        for (tag in tags) {
            for (i in 0 until fm.backStackEntryCount) {
                if (fm.getBackStackEntryAt(i).name == tag) {
                    fm.popBackStack(tag, 0)
                    return
                }
            }
        }
    }

    fun onClickPaymentAddress(view: View) {
        backTo("PaymentAddressFragment", "GuestCheckoutFragment")
    }

    fun onClickPaymentAddress1(view: View) {
        backTo("ShippingAddress", "PaymentAddressFragment", "GuestCheckoutFragment")
    }

    fun onClickShippingMethod(view: View) {
        backTo("ShippingMethodFragment")
    }

    fun onClickPaymentMethod(view: View) {
        backTo("PaymentMethod")
    }

    fun onClickConfirmOrderMethod(view: View) {
        backTo("ConfirmOrderFragment")
    }
}
