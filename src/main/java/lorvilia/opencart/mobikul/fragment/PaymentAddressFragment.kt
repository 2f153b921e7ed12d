package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.data.AddressInfo
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.helper.replaceFragment
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * A customer's first checkout step: the payment address (PaymentAddress) and the delivery address
 * (ShippingAddress), each one of the address book's addresses, the default one to begin with.
 * Continue asks for the shipping methods to the delivery address.
 */
class PaymentAddressFragment : Fragment() {
    /** The address book, as the address pickers list it. */
    val addresses = ArrayList<AddressInfo>()
    var defaultAddressId: String? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_billing_address, container, false)
        view.findViewById<View>(R.id.billing_checkout_continue)!!.setOnClickListener { onClickContinue() }
        loadAddresses(view)
        return view
    }

    private fun loadAddresses(view: View) {
        DialogManager().showLoadingDialog(activity!!)
        ApiClient.getAddress(activity!!, ErrorCallback(object : Callback<GetAddress> {
            override fun onResponse(call: Call<GetAddress>, response: Response<GetAddress>) {
                DialogManager.dismissDialog()
                val body = response.body() ?: return
                if (!isAdded) return
                addresses.clear()
                for (datum in body.addressData ?: arrayListOf()) {
                    val value = datum.value ?: ""
                    val name = value.substringBefore(", ")
                    addresses.add(AddressInfo(name, value.substringAfter(", ", ""), null, null, "", datum.addressId, null))
                }
                defaultAddressId = body.default
                val empty = addresses.isEmpty()
                view.findViewById<TextView>(R.id.error_tv)!!.visibility = if (empty) View.VISIBLE else View.GONE
                if (!empty) {
                    val fm = activity!!.supportFragmentManager
                    fm.beginTransaction()
                        .replace(R.id.payment_address_container, PaymentAddress(), PaymentAddress::class.java.simpleName)
                        .replace(R.id.shipping_address_container, ShippingAddress(), ShippingAddress::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }

            override fun onFailure(call: Call<GetAddress>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, activity!!))
    }

    /** The two address pickers live in this step's view, so they leave with it. */
    override fun onDestroyView() {
        super.onDestroyView()
        val fm = activity?.supportFragmentManager ?: return
        val transaction = fm.beginTransaction()
        for (tag in listOf(PaymentAddress::class.java.simpleName, ShippingAddress::class.java.simpleName)) {
            fm.findFragmentByTag(tag)?.let { transaction.remove(it) }
        }
        transaction.commitAllowingStateLoss()
    }

    private fun onClickContinue() {
        val shipping = activity!!.supportFragmentManager.findFragmentByTag(ShippingAddress::class.java.simpleName) as ShippingAddress?
        val addressId = shipping?.addressId ?: return
        val fragment = ShippingMethodFragment()
        fragment.getAddressID(addressId)
        (activity as CheckoutActivity).replaceFragment(ViewIds.checkout_container, fragment, ShippingMethodFragment::class.java.simpleName)
    }
}
