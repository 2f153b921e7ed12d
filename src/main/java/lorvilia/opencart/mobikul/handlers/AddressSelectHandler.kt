package lorvilia.opencart.mobikul.handlers

import android.content.Context
import android.widget.LinearLayout
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import lorvilia.opencart.mobikul.CheckoutActivity
import lorvilia.opencart.mobikul.R
import lorvilia.opencart.mobikul.fragment.PaymentAddress
import lorvilia.opencart.mobikul.fragment.ShippingAddress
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
        // The fragment under the address's tag decides which form is filled. Both forms are then
        // looked up by their class simple name, so they must be added under that tag.
        if ((context as CheckoutActivity).supportFragmentManager.findFragmentByTag(address.fragmentTag) is PaymentAddress) {
            val myFragment = (context as CheckoutActivity).supportFragmentManager.findFragmentByTag(
                PaymentAddress::class.java.simpleName
            ) as PaymentAddress?
            myFragment!!.updateAddress(
                address.name!!,
                "",
                address.address!!,
                "",
                address.zip!!,
                address.addressId!!
            )
        } else {
            // Any tag that is not a PaymentAddress, including one with no fragment, fills the
            // shipping form.
            val myFragment = (context as CheckoutActivity).supportFragmentManager.findFragmentByTag(
                ShippingAddress::class.java.simpleName
            ) as ShippingAddress?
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
