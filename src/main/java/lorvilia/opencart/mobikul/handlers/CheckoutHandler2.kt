package lorvilia.opencart.mobikul.handlers

import android.content.Intent
import android.view.View
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.fragment.GuestCheckoutFragment
import lorvilia.opencart.mobikul.helper.replaceFragment

/**
 * The checkout's first step for a guest (binding of proceed_to_checkout_dialog): go on as a guest,
 * log in, or create an account. Login answers CheckoutActivity with request 101, which restarts
 * checkout as the customer.
 */
class CheckoutHandler2(private val activity: CheckoutActivity) {

    fun onClickGuest(view: View) {
        activity.replaceFragment(ViewIds.checkout_container, GuestCheckoutFragment(), GuestCheckoutFragment::class.java.simpleName)
    }

    fun onClickLogin(view: View) {
        activity.startActivityForResult(Intent(activity, lorvilia.opencart.mobikul.LoginActivity::class.java), 101)
    }

    fun onClickRegister(view: View) {
        activity.startActivityForResult(Intent(activity, lorvilia.opencart.mobikul.CreateAccountActivity::class.java), 101)
    }
}
