package lorvilia.opencart.mobikul.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.LayoutIds
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.data.AddressInfo
import lorvilia.opencart.mobikul.databinding.CheckoutAddressBinding2
import lorvilia.opencart.mobikul.handlers.AddressSelectHandler

/**
 * One address of the customer's checkout (PaymentAddress, ShippingAddress): shows the chosen
 * address of the address book; "change" lists the book in a bottom sheet, where
 * AddressSelectHandler hands the tapped one back through updateAddress.
 */
abstract class AddressChoice(private val heading: Int) : Fragment() {
    var addressId: String? = null
        private set
    private var text: TextView? = null

    private fun book(): PaymentAddressFragment? =
        activity?.supportFragmentManager?.findFragmentByTag(PaymentAddressFragment::class.java.simpleName) as PaymentAddressFragment?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.edit_change_address, container, false)
        view.findViewById<TextView>(R.id.address_heading)!!.setText(heading)
        text = view.findViewById(R.id.address_text)
        view.findViewById<View>(R.id.edit_change_address)!!.setOnClickListener { showBook() }
        val book = book()
        val first = book?.addresses?.firstOrNull { it.addressId == book.defaultAddressId } ?: book?.addresses?.firstOrNull()
        if (first != null) updateAddress(first.name, "", first.address, "", first.zip, first.addressId)
        return view
    }

    private fun showBook() {
        val sheet = BottomSheetDialog(activity!!)
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        for (a in book()?.addresses ?: arrayListOf<AddressInfo>()) {
            val row = CheckoutAddressBinding2.inflate(layoutInflater)
            row.setModel(AddressInfo(a.name, a.address, null, this::class.java.simpleName, a.zip, a.addressId, null))
            row.setHandler(AddressSelectHandler(activity!!, sheet))
            row.executePendingBindings()
            list.addView(row.root)
        }
        sheet.setContentView(list)
        sheet.show()
    }

    fun updateAddress(name: String, p2: String, address: String, p4: String, zip: String, addressId: String) {
        this.addressId = addressId
        text?.text = listOf(name, address, zip).filter { it.isNotEmpty() }.joinToString("\n")
    }
}

/** The payment (billing) address of a customer's checkout. */
class PaymentAddress : AddressChoice(R.string.payment_address)

/** The delivery address of a customer's checkout. */
class ShippingAddress : AddressChoice(R.string.delivery_address)
