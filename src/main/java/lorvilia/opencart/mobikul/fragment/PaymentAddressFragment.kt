/*
 * The customer's address step. Creating the view inflates the binding, attaches CheckoutHandler
 * and loads the address book from the server. Each entry's value is split at the first ", " into a
 * name and the rest, filling addresses and the spinner in the same order so that a spinner
 * position indexes addresses. The default address, or else the first one, becomes the payment
 * address through updateAddress, which the address sheet also calls.
 */
package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import lorvilia.opencart.mobikul.data.AddressInfo
import lorvilia.opencart.mobikul.databinding.ShippingAddressBinding
import lorvilia.opencart.mobikul.dialog.DialogManager
import lorvilia.opencart.mobikul.handlers.CheckoutHandler
import lorvilia.opencart.mobikul.model.getaddressmodel.GetAddress
import lorvilia.opencart.mobikul.networkManager.ApiClient
import lorvilia.opencart.mobikul.networkManager.ErrorCallback

/**
 * A customer's first checkout step (CheckoutAddressBinding, handled by CheckoutHandler): the
 * payment address, one of the address book's (the default one to begin with), and the shipping
 * address: the same while "ship to this address" is ticked, else one chosen in the spinner.
 */
class PaymentAddressFragment : Fragment() {
    /** The address book, as the address sheet and the spinner list it. */
    val addresses = ArrayList<AddressInfo>()
    /** The payment address chosen. */
    var addressId: String? = null
        /**
         * Only updateAddress changes the chosen id.
         */
        private set
    /**
     * Null until onCreateView runs; updateAddress uses safe calls, so it tolerates a missing
     * binding.
     */
    var binding: ShippingAddressBinding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ShippingAddressBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.setHandler(CheckoutHandler(this))
        // Unticking the box shows the spinner so that a different shipping address can be picked.
        binding.shipToThisAddress.setOnCheckedChangeListener { _, same ->
            binding.countrySpinner.visibility = if (same) View.GONE else View.VISIBLE
        }
        loadAddresses(binding)
        return binding.root
    }

    private fun loadAddresses(binding: ShippingAddressBinding) {
        // Both callbacks dismiss this dialog.
        DialogManager().showLoadingDialog(activity!!)
        ApiClient.getAddress(activity!!, ErrorCallback(object : Callback<GetAddress> {
            override fun onResponse(call: Call<GetAddress>, response: Response<GetAddress>) {
                DialogManager.dismissDialog()
                // The dialog is dismissed first, so an empty body or a detached fragment does not
                // leave it showing.
                val body = response.body() ?: return
                // Stops before activity!! or the views are touched once the fragment has left its
                // activity.
                if (!isAdded) return
                // Clearing avoids duplicate entries when the view is recreated and the list loads
                // again.
                addresses.clear()
                for (datum in body.addressData ?: arrayListOf()) {
                    val value = datum.value ?: ""
                    // "Home, 1 Main St, Town" gives the name "Home" and the address "1 Main St,
                    // Town"; a value without ", " becomes the whole name with an empty address.
                    val name = value.substringBefore(", ")
                    addresses.add(AddressInfo(name, value.substringAfter(", ", ""), null, null, "", datum.addressId, null))
                }
                // An empty book shows the error text and hides the card and the checkbox.
                val empty = addresses.isEmpty()
                binding.errorTv.visibility = if (empty) View.VISIBLE else View.GONE
                binding.mainCard.visibility = if (empty) View.GONE else View.VISIBLE
                binding.shipToThisAddress.visibility = binding.mainCard.visibility
                binding.countrySpinner.adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_dropdown_item,
                    addresses.map { it.name + ", " + it.address })
                // Matches the default by id, then falls back to the first entry; with no addresses
                // at all, nothing is chosen.
                val first = addresses.firstOrNull { it.addressId == body.default } ?: addresses.firstOrNull() ?: return
                // indexOf gives the spinner position because the labels were built from addresses
                // in the same order.
                binding.countrySpinner.setSelection(addresses.indexOf(first))
                // Passes empty strings for the two parameters that updateAddress ignores.
                updateAddress(first.name, "", first.address, "", first.zip, first.addressId)
            }

            override fun onFailure(call: Call<GetAddress>, t: Throwable) {
                DialogManager.dismissDialog()
            }
        }, activity!!))
    }

    /** Makes the address the payment address (from the address sheet, AddressSelectHandler). */
    fun updateAddress(name: String, p2: String, address: String, p4: String, zip: String, addressId: String) {
        this.addressId = addressId
        // Blank parts are dropped, so an empty zip gives two lines instead of three.
        binding?.labelView?.text = listOf(name, address, zip).filter { it.isNotEmpty() }.joinToString("\n")
    }
}
