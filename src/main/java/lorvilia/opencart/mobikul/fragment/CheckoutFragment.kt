package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.dialog.ConfigHelper
import lorvilia.opencart.mobikul.helper.replaceFragment
import lorvilia.opencart.mobikul.databinding.LoginButtonsBindingBase
import lorvilia.opencart.mobikul.handlers.CheckoutHandler2

/**
 * First checkout step for a guest: checkout as guest, log in or register (CheckoutHandler2). A
 * customer (checkout restarts with the same intent after logging in here) goes on to the address step.
 */
class CheckoutFragment : Fragment() {
    override fun onResume() {
        super.onResume()
        if (ConfigHelper.isLoggedIn(requireContext())) (activity as CheckoutActivity).replaceFragment(
            ViewIds.checkout_container, PaymentAddressFragment(), PaymentAddressFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: LoginButtonsBindingBase = DataBindingUtil.inflate(inflater, LayoutIds.proceed_to_checkout_dialog, container, false)
        binding.setHandler(CheckoutHandler2(activity as CheckoutActivity))
        return binding.root
    }
}
