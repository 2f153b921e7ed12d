package lorvilia.opencart.mobikul.handlers

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.NewAddressForm
import lorvilia.opencart.mobikul.StringResources
import lorvilia.opencart.mobikul.ViewIds
import lorvilia.opencart.mobikul.data.AddressInfo
import lorvilia.opencart.mobikul.databinding.CheckoutAddressBinding2
import lorvilia.opencart.mobikul.databinding.CheckoutBottomSheetBinding
import lorvilia.opencart.mobikul.fragment.PaymentAddressFragment
import lorvilia.opencart.mobikul.fragment.ShippingMethodFragment
import lorvilia.opencart.mobikul.helper.replaceFragment

/**
 * The checkout's address step (CheckoutAddressBinding): changes the payment address from the
 * address book, opens the address form for a new one, and goes on to the shipping methods.
 */
class CheckoutHandler(private val fragment: PaymentAddressFragment) {
    private val activity get() = fragment.activity as CheckoutActivity

    /** The address book in a bottom sheet; AddressSelectHandler makes the tapped one the payment address. */
    fun onClickEditChange(view: View) {
        val sheet = BottomSheetDialog(activity)
        val book = CheckoutBottomSheetBinding.inflate(activity.layoutInflater)
        for (a in fragment.addresses) {
            val row = CheckoutAddressBinding2.inflate(activity.layoutInflater)
            row.setModel(AddressInfo(a.name, a.address, null, PaymentAddressFragment::class.java.simpleName, a.zip, a.addressId, null))
            row.setHandler(AddressSelectHandler(activity, sheet))
            row.executePendingBindings()
            book.addressLayout.addView(row.root)
        }
        sheet.setContentView(book.root)
        sheet.show()
    }

    /** The address form; CheckoutActivity restarts the checkout when it comes back. */
    fun onClickNewAddress(view: View) {
        val intent = Intent(activity, NewAddressForm::class.java)
        intent.putExtra("activity_title", activity.getString(StringResources.add_new_add))
        activity.startActivityForResult(intent, activity.addressRequestCode)
    }

    /**
     * On to the shipping methods with the payment address and the shipping address: the same one
     * while "ship to this address" is ticked, else the one chosen in the spinner.
     */
    fun onClickedContinue(view: View) {
        val paymentAddressId = fragment.addressId ?: return
        val binding = fragment.binding ?: return
        val shippingAddressId = if (binding.shipToThisAddress.isChecked) paymentAddressId
            else fragment.addresses[binding.countrySpinner.selectedItemPosition].addressId ?: return
        val next = ShippingMethodFragment()
        next.getAddressID(shippingAddressId)
        next.paymentAddressId = paymentAddressId
        activity.replaceFragment(ViewIds.checkout_container, next, ShippingMethodFragment::class.java.simpleName)
    }
}
