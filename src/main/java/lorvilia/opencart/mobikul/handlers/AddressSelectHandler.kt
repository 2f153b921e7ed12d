package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.widget.LinearLayout
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.fragment.PaymentAddressFragment
import lorvilia.opencart.mobikul.data.AddressInfo

/**
 * To take call for address select and change fragment address by selected address
 *
 * Also it manage that select address should be highlighted
 */
class AddressSelectHandler(private val context: Context, private val sheetDialog: BottomSheetDialog) {
    /**
     * The view must be a LinearLayout and the context a CheckoutActivity; name, address, zip and
     * addressId must all be non-null or this throws.
     */
    fun selectAddress(v: View, address: AddressInfo) {
        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.recyclerview_selector)
        (v as LinearLayout).background = drawable
        // The accent color marks the tapped row as the selected address.
        v.setBackgroundColor(ContextCompat.getColor(context, R.color.accent_color))
        // The sheet is closed first, and only if it is still showing.
        if (sheetDialog.isShowing) sheetDialog.dismiss()
        // The address becomes the payment address of the checkout's address step, which is
        // added under its class simple name.
        if ((context as CheckoutActivity).supportFragmentManager.findFragmentByTag(address.fragmentTag) is PaymentAddressFragment) {
            val myFragment = (context as CheckoutActivity).supportFragmentManager.findFragmentByTag(
                PaymentAddressFragment::class.java.simpleName
            ) as PaymentAddressFragment?
            myFragment!!.updateAddress(
                address.name!!,
                "",
                address.address!!,
                "",
                address.zip!!,
                address.addressId!!
            )
        }
    }
}
